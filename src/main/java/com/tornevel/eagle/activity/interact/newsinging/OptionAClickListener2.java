/*
 * Handles taps on option A. isReplay lets only the first tap count. If currentAnswerKey is "A",
 * rightImage1 is shown and onCorrectAnswer runs. Otherwise errorImage1 is shown, the device
 * vibrates for 100 ms and onWrongAnswer runs.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.zxing.view.VibratorHelper;

class OptionAClickListener2 implements android.view.View.OnClickListener {

	final NewQuestionsActivityOther activity;

	OptionAClickListener2(NewQuestionsActivityOther newquestionsactivityother)
	{
		super();
		activity = newquestionsactivityother;
	}

	@Override
	public void onClick(View view) {
		if (!activity.isReplay) {
			activity.isReplay = true;
			if (activity.currentAnswerKey.equals("A")) {
				activity.rightImage1.setVisibility(View.VISIBLE);
				activity.onCorrectAnswer();
			} else {
				activity.errorImage1.setVisibility(View.VISIBLE);
				VibratorHelper.vibrate(activity, 100L);
				activity.onWrongAnswer();
			}
		}

	}

}
