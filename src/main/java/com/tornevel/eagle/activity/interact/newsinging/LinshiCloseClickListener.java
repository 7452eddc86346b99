/*
 * Close-button handler: a click marks the owning playback screen as playing and then finishes it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

//关闭按钮的监听器
class LinshiCloseClickListener implements View.OnClickListener {
	final NewMusicRuninglinshi linshi;

	LinshiCloseClickListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	@Override
	public void onClick(View v) {
		// isPlaying is set before finish so that LinshiSeekBarListener, on reaching progress 99,
		// finishes instead of loading another song.
		linshi.isPlaying = true;
		linshi.finish();
	}

}
