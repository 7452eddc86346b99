/*
 * Handles a play click after reporting it through LogUtils. When no media player exists or it is
 * paused, the shared player shows the cover at currentImageUrl. While it is playing,
 * NewMusicRuning is opened with the duration as promax and the current position as procont.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class PlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	PlayClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdtgxz-03play");
		if (MainActivity.player.mediaPlayer == null
				|| !MainActivity.player.mediaPlayer.isPlaying()) {
			MainActivity.player.showCover(activity.currentImageUrl);
		} else {
			Intent intent = new Intent();
			intent.putExtra("promax", MainActivity.player.mediaPlayer.getDuration());
			intent.putExtra("procont",
					MainActivity.player.mediaPlayer.getCurrentPosition());
			intent.setClass(activity, NewMusicRuning.class);
			activity.startActivity(intent);
		}
	}
}
