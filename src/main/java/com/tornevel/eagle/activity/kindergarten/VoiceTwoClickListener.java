/*
 * Passes 0 to playMusic; VoiceOneClickListener passes 1 on the same task screen.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * The hint text reads the task text aloud.
 */
class VoiceTwoClickListener implements View.OnClickListener {
	final KindergartenTask activity;

	VoiceTwoClickListener(KindergartenTask activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.playMusic(0);
	}
}
