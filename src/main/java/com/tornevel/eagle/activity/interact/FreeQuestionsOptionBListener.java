/*
 * Handles a tap on option B, marking it right or wrong and vibrating on a wrong answer.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.VibratorHelper;

class FreeQuestionsOptionBListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsOptionBListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The shared answered flag lets only the first tap on any option count; while it stays
		// set, taps on A or B do nothing.
		if (!activity.answered) {
			activity.answered = true;
			if (activity.answerKey.equals("B")) {
				activity.choice2RightImage.setVisibility(View.VISIBLE);// 选中正确选项的显示正确图标
				activity.markCorrect();
			} else {
				activity.choice2ErrorImage.setVisibility(View.VISIBLE);// 错了显示错误图标
				VibratorHelper.vibrate(activity, 100);// 震动
				activity.onWrongAnswer();
			}
		}
	}
}
