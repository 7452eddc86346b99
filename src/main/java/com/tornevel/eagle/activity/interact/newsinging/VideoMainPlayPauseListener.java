/*
 * Pauses the activity's player when it is playing. When there is no media player or it is not
 * playing, it shows the cover image from imageUrl.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class VideoMainPlayPauseListener implements View.OnClickListener {

	final VideoMainActivity activity;

	VideoMainPlayPauseListener(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.player.mediaPlayer == null || !activity.player.mediaPlayer.isPlaying()) {
			activity.player.showCover(activity.imageUrl);
		} else {
			activity.player.pause();
		}
	}
}
