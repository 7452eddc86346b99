package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.QrScanHelper;

class OptionAClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	OptionAClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The answered flag lets only the first tap count.
		if (!activity.answered) {
			activity.answered = true;
			if (activity.correctOption.equals("A")) {
				// Each answer appends an "&"-prefixed field to results, ids and times, e.g. two
				// answers give results "&1&0".
				activity.answerResults = activity.answerResults + "&1";
				activity.lastResult = "1";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.answerTimes = activity.answerTimes + "&" + activity.answerTime;

				activity.optionARightMark.setVisibility(View.VISIBLE);
			
				activity.onAnswerRight();

			} else {
				activity.answerResults = activity.answerResults + "&0";
				activity.lastResult = "0";
				activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
				activity.answerTimes = activity.answerTimes + "&" + activity.answerTime;

				// A wrong pick marks A wrong, shows B as right and vibrates for 100 ms.
				activity.optionAWrongMark.setVisibility(View.VISIBLE);
				activity.optionBRightMark.setVisibility(View.VISIBLE);

				QrScanHelper.vibrate(activity, 100L);
			}
			activity.onAnswerFinished();
		}
	}
}
