package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.activity.learning.PlayTimesSelectActivity;
import com.tornevel.eagle.service.AudioPlayService;

/**
 * 播放顺序按钮：顺序播放 → 单曲循环 → 选择播放次数（结果在EnglishLearningDetailActivity.onActivityResult里处理） → 顺序播放
 */
class OrderButtonListener implements View.OnClickListener {
	final AudioControlBar bar;

	OrderButtonListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.orderMode == 1) {
			bar.orderMode = -1;
			bar.orderButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.infinite_loop));
			sendRepeatTimes(-1);
		} else if (bar.orderMode == -1) {
			((EnglishLearningDetailActivity) bar.context).startActivityForResult(
					new Intent(bar.context, PlayTimesSelectActivity.class), 101);
		} else {
			bar.orderMode = 1;
			bar.orderButton.setImageDrawable(bar.context.getResources().getDrawable(R.drawable.unrepeat));
			sendRepeatTimes(1);
		}
	}

	private void sendRepeatTimes(int times) {
		Intent intent = new Intent(AudioPlayService.ACTION_REPEAT_TIMES);
		intent.putExtra("repeatTimes", times);
		bar.context.sendBroadcast(intent);
	}
}
