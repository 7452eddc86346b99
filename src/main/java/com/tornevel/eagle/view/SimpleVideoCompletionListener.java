/*
 * Resets a SimpleVideoItemView when inline playback ends. It clears the playing flag, shows the
 * cover again and restores the play icon, matching the pause branch of SimpleVideoClickListener.
 */
package com.tornevel.eagle.view;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;

class SimpleVideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final SimpleVideoItemView owner;

	SimpleVideoCompletionListener(SimpleVideoItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.playing = false;
		owner.coverView.setVisibility(View.VISIBLE);
		owner.playButton.setImageResource(R.drawable.newgetoubomo);
	}

}
