/*
 * Toggles playback from currentPage: 1 sends switch broadcast 1 and shows the pause image, and 0
 * sends broadcast 2 and shows the play image.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;

class LinshiPlayPauseClickListener implements View.OnClickListener {
	final NewMusicRuninglinshi linshi;
	LinshiPlayPauseClickListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	@Override
	public void onClick(View v) {
		// 当前为暂停状态
		if (linshi.currentPage == 1) {
			// The load, previous and seek listeners also reset currentPage to 0, so after any of
			// them the next click here pauses.
			linshi.sendSwitchBroadcast(1);
			linshi.currentPage = 0;
			linshi.playButton
					.setBackgroundResource(R.drawable.newmusicpause);
		}
		// 当前为播放状态
		else if (linshi.currentPage == 0) {
			linshi.sendSwitchBroadcast(2);
			linshi.currentPage = 1;
			linshi.playButton.setBackgroundResource(R.drawable.newmusicplay);
		}
	}
}
