/*
 * Toggles the third question's audio from the play button, deciding by the MediaPlayer's own
 * isPlaying state.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Pauses the question's audio while it plays, else loads and plays it again.
 */
class QuesThreePlayListener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreePlayListener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.player.mediaPlayer.isPlaying()) {
			activity.player.pause();
		} else {
			// 255 is the top of the 0 to 255 alpha range, so the button shows at full opacity
			// before playback restarts.
			activity.playButton.setAlpha(255);
			activity.startPlayback();
		}
	}
}
