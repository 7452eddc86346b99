/*
 * Restarts playback on click by setting the play button fully opaque and calling startPlayback
 * with empty strings. A playing player is released first, and in that case the restart runs only
 * if release left mediaPlayer null.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class PlayToggleListener implements View.OnClickListener {
	final MainActivity activity;

	PlayToggleListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick(View v) {
		if (MainActivity.player.mediaPlayer != null && MainActivity.player.mediaPlayer.isPlaying()) {
			MainActivity.player.release();
			if (MainActivity.player.mediaPlayer == null) {
				activity.playButton.setAlpha(0xff);
				activity.startPlayback("", "");
			}
		} else {
			activity.playButton.setAlpha(0xff);
			activity.startPlayback("", "");
		}
	}
}
