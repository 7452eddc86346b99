/*
 * Handles the prepared event of the goods audio player on the detail screen.
 */
package com.tornevel.eagle.activity.home.shop;

import android.media.MediaPlayer;

/**
 * The goods audio starts once prepared, unless the user paused it.
 */
class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

	final StarShopDetailActivity activity;

	PlaybackPreparedListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The flag is set before the pause check, so it is true after preparation whether or not
		// sound starts.
		activity.playbackStarted = true;
		if (!activity.pausedByUser) {
			activity.startPlayback();
		}
	}
}
