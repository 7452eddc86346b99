/*
 * Cycles the audio bar's repeat mode on click. Mode 1 becomes -1 with a repeat broadcast of -1,
 * mode -1 opens a repeat-count chooser, and values above 1 return to 1 with a broadcast of 1. The
 * button icon changes along with each broadcast; other values such as 0 do nothing.
 */
package com.tornevel.base.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.base.activity.learning.PlayTimesSelectActivity;
import com.tornevel.base.service.AudioPlayService;
import com.tornevel.eagle.R;

/**
 * 重复播放控制按钮监听器
 */
class RepeatToggleListener implements View.OnClickListener {
	final AudioControlBar bar;

	RepeatToggleListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {

		if (bar.playMode == 1) {
			// 当前是顺序播放模式，切换为单曲循环
			bar.playMode = -1;
			bar.playButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.kin15_3_beijing_ios));
			Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
			intent.putExtra("repeatTimes", -1);
			bar.context.sendBroadcast(intent);
		} else if (bar.playMode == -1) {
			// 当前是单曲循环模式，切换为循环次数选择
			 Intent intent = new Intent(bar.context, PlayTimesSelectActivity.class);
			 ((EnglishLearningDetailActivity)bar.context).startActivityForResult(intent, 101);
		} else if (bar.playMode > 1) {
			// 当前指定了循环次数，切换回顺序播放
			bar.playMode = 1;
			bar.playButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.today_schedule_circular_withe_border));
			Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
			intent.putExtra("repeatTimes", 1);
			bar.context.sendBroadcast(intent);
		}

	}

}
