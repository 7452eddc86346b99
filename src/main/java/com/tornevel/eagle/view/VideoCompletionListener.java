/*
 * Resets a VideoItemView when inline playback ends. It clears the playing flag, shows the picture
 * again and restores the play icon on the pause button.
 */
package com.tornevel.eagle.view;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoItemView owner;

	VideoCompletionListener(VideoItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.playing = false;
		owner.playIcon.setVisibility(View.VISIBLE);
		owner.pauseButton.setImageResource(R.drawable.newgetoubomo);
	}

}
