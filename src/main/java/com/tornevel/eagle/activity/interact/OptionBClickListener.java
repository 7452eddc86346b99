package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.QrScanHelper;

class OptionBClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	OptionBClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The answered flag lets only the first tap count.
		if (!activity.answered) {
			activity.answered = true;
			if (activity.correctOption.equals("B")) {
				// Each answer appends an "&"-prefixed field to results, ids and times, e.g. two
				// answers give results "&1&0".
				activity.answerResults = activity.answerResults + "&1";
				activity.lastResult = "1";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.answerTimes = activity.answerTimes + "&" + activity.answerTime;

				activity.optionBRightMark.setVisibility(View.VISIBLE);
				
				activity.onAnswerRight();
			
			} else {
				activity.answerResults = activity.answerResults + "&0";
				activity.lastResult = "0";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.answerTimes = activity.answerTimes + "&" + activity.answerTime;

				// A wrong pick marks B wrong, shows A as right and vibrates for 100 ms.
				activity.optionBWrongMark.setVisibility(View.VISIBLE);
				
				activity.optionARightMark.setVisibility(View.VISIBLE);
				
				QrScanHelper.vibrate(activity, 100L);
			}

			activity.onAnswerFinished();
		}
	}
}
