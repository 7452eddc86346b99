/*
 * Click handler that restarts playback: a playing player is released first, then playButton's
 * alpha is set to 255 and playVideo is called with empty arguments.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class VideoMainPlayToggleListener implements View.OnClickListener {

	final VideoMainActivity activity;

	VideoMainPlayToggleListener(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.player.mediaPlayer != null && activity.player.mediaPlayer.isPlaying()) {
			activity.player.release();
			// After release, the restart happens only if the player field was cleared.
			if (activity.player.mediaPlayer == null) {
				activity.playButton.setAlpha(255);
				activity.playVideo("", "");
			}
		} else {
			activity.playButton.setAlpha(255);
			activity.playVideo("", "");
		}
	}
}
