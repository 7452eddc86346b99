/*
 * Handles a tap on option A: only the first tap counts, because it sets the activity's shared
 * answered flag, then the answer key is compared with "A" to show the right mark and pass, or show
 * the error mark, vibrate 100 ms and fail.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.VibratorHelper;

class AnswerAClickListener implements View.OnClickListener {
	
	final FreeNextQuestionsActivity activity;
	AnswerAClickListener(FreeNextQuestionsActivity finishingActivity){
		this.activity = finishingActivity;
	}
	@Override
	public void onClick(View view) {
		if (!activity.answered) {
			activity.answered = true;
			if (activity.answerKey.equals("A")) {
				activity.ques3Right1.setVisibility(View.VISIBLE);
				activity.markPassed();
			} else {
				activity.ques3Error1.setVisibility(View.VISIBLE);
				VibratorHelper.vibrate(activity, 100L);
				activity.onFail();
			}
		}
	}
}
