package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.dialog.VipDialog;

/**
 * Handles the play button of a SimpleVideoItemView. A paid item only opens the VIP dialog.
 * Otherwise the tap toggles inline playback and broadcasts the video details on both play and
 * pause.
 */
class SimpleVideoClickListener implements View.OnClickListener {
	final SimpleVideoItemView owner;

	SimpleVideoClickListener(SimpleVideoItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// For paid items nothing plays and no broadcast is sent.
		if (owner.item.isPay) {
			VipDialog vd = new VipDialog(owner.context, R.style.dialog,
					owner.item.id);
			vd.show();
		} else {
			// The playing flag, the VideoView state, the button image and the cover visibility
			// change together. SimpleVideoCompletionListener resets the same fields.
			if (owner.playing) {
				owner.playing = false;
				owner.videoView.pause();
				owner.playButton.setImageResource(R.drawable.newgetoubomo);
				owner.coverView.setVisibility(View.VISIBLE);
			} else {
				owner.playing = true;
				owner.videoView.start();
				owner.coverView.setVisibility(View.GONE);
				owner.playButton
						.setImageResource(R.drawable.newmusciviodpause);
			}
			// The action on the owner is overwritten and stays changed for later taps. owner.type
			// must be non-null.
			if (owner.type.equals("2")) {
				owner.playAction = "视频广播sing2";
			}
			// Sent after every toggle, pause included, with the full-length videoPath rather than
			// the preview loaded inline.
			Intent intent = new Intent(owner.playAction);
			intent.putExtra("playPath", owner.item.videoPath);
			intent.putExtra("id", owner.item.id);
			intent.putExtra("isPay", owner.item.isPay);
			owner.getContext().sendBroadcast(intent);
		}

	}

}
