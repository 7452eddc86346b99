/*
 * Handles a tap on option B and records the result in the activity's &-separated strings: result
 * code, question id and elapsed seconds. A right answer marks option 2 right and shows a toast. A
 * wrong one marks option 2 wrong, reveals option 1 and vibrates for 100 ms. checkExpired then
 * runs.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.VibratorHelper;

class OptionBClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	OptionBClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// restoring is set by the first tap, so only that tap counts.
		if (!activity.restoring) {
			activity.restoring = true;
			if (activity.answerKey.equals("B")) {
				// The three strings grow in step, so the n-th entry of each belongs to the same
				// answer. For example, "&1" becomes "&1&1".
				activity.resultCodes = activity.resultCodes + "&1";
				activity.lastResult = "1";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.timestamps = activity.timestamps + "&" + activity.elapsedSeconds;

				activity.option2RightView.setVisibility(View.VISIBLE);
				
				activity.showCustomToast();
			
			} else {
				activity.resultCodes = activity.resultCodes + "&0";
				activity.lastResult = "0";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.timestamps = activity.timestamps + "&" + activity.elapsedSeconds;

				activity.option2WrongView.setVisibility(View.VISIBLE);
				
				activity.option1RightView.setVisibility(View.VISIBLE);
				
				VibratorHelper.vibrate(activity, 100L);
			}

			activity.checkExpired();
		}
	}
}
