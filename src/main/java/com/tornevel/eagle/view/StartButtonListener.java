package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.service.AudioPlayService;

/**
 * 播放/暂停按钮
 */
class StartButtonListener implements View.OnClickListener {
	final AudioControlBar bar;

	StartButtonListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.playing) {
			// 发送暂停命令
			bar.startButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.play));
			bar.context.sendBroadcast(new Intent(AudioPlayService.ACTION_PAUSE));
		} else {
			// 发送继续命令
			bar.startButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.pause));
			bar.context.sendBroadcast(new Intent(AudioPlayService.ACTION_RESUME));
		}
		bar.playing = !bar.playing;
		((EnglishLearningDetailActivity) bar.context).hasChanges = bar.playing;
	}
}
