/*
 * Passes 1 to playMusic; VoiceTwoClickListener passes 0 on the same task screen.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * The microphone plays today's spoken prompt.
 */
class VoiceOneClickListener implements View.OnClickListener {
	final KindergartenTask activity;

	VoiceOneClickListener(KindergartenTask activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.playMusic(1);
	}
}
