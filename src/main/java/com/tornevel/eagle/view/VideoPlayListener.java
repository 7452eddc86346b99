/*
 * Asks for full playback of a VideoItemView's video. It pauses the inline preview if it is
 * running, then always broadcasts the full video path, id and pay flag.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;

class VideoPlayListener implements View.OnClickListener {
	final VideoItemView owner;

	VideoPlayListener(VideoItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Only the flag, the VideoView and the button image are reset here, so playIcon stays
		// hidden after this pause.
		if (owner.playing) {
			owner.playing = false;
			owner.videoView.pause();
			owner.pauseButton.setImageResource(R.drawable.newgetoubomo);
		}
		Intent intent = new Intent("视频广播newsing");
		intent.putExtra("playPath", owner.item.videoPath);
		intent.putExtra("id", owner.item.id);
		intent.putExtra("isPay", owner.item.isPay);
		owner.getContext().sendBroadcast(intent);
	}

}
