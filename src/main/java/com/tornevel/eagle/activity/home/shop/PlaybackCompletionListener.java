/*
 * When the goods audio plays to its end, the play button's image is set back to the play drawable;
 * the player itself is left alone here.
 */
package com.tornevel.eagle.activity.home.shop;

import android.media.MediaPlayer;

import com.tornevel.eagle.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final StarShopDetailActivity activity;

	PlaybackCompletionListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.playButton.setImageResource(R.drawable.shop_play_btn);
	}
}
