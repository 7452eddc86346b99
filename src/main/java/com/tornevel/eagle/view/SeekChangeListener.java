package com.tornevel.eagle.view;

import android.content.Intent;
import android.widget.SeekBar;

import com.tornevel.eagle.service.AudioPlayService;

/**
 * 拖动进度条：松手后让播放服务跳到所选的秒数
 */
class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
	final AudioControlBar bar;

	SeekChangeListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		bar.progress = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Intent intent = new Intent(AudioPlayService.ACTION_SEEK);
		intent.putExtra("seek", seekBar.getProgress());
		bar.context.sendBroadcast(intent);
	}
}
