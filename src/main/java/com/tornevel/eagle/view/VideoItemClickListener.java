package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.dialog.VipDialog;

/**
 * Handles the pause/play button of a VideoItemView. A paid item only opens the VIP dialog; an
 * unpaid tap toggles inline playback.
 */
class VideoItemClickListener implements View.OnClickListener {
	final VideoItemView owner;

	VideoItemClickListener(VideoItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.item.isPay) {
			VipDialog vd = new VipDialog(owner.context, R.style.dialog,
					owner.item.id);
			vd.show();
		} else {
			// Pausing sends no broadcast. Only the start branch below announces playback.
			if (owner.playing) {
				owner.playing = false;
				owner.videoView.pause();
				owner.pauseButton.setImageResource(R.drawable.newgetoubomo);
				owner.playIcon.setVisibility(View.VISIBLE);
			} else {
				owner.playing = true;
				owner.videoView.start();
				owner.playIcon.setVisibility(View.GONE);
				owner.pauseButton
						.setImageResource(R.drawable.newmusciviodpause);
				// The broadcast carries the full-length videoPath and the pay flag.
				Intent intent = new Intent("微视频");
				intent.putExtra("playPath", owner.item.videoPath);
				intent.putExtra("id", owner.item.id);
				intent.putExtra("isPay", owner.item.isPay);
				owner.getContext().sendBroadcast(intent);
			}
		}

	}

}
