/*
 * Handles the first of two choices in QuestionsActivityNext by writing the outcome into the
 * activity's shared answer strings and views.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.zxing.view.VibratorHelper;

/**
 * Answer A of a two-choice question in QuestionsActivityNext. Only the first tap counts; the answer is
 * recorded like a list answer (result, question id and answer time), then the mini game may follow.
 */
class Option1ClickListener implements View.OnClickListener {
	final QuestionsActivityNext activity;

	Option1ClickListener(QuestionsActivityNext activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// optionEnabled is shared with Option2ClickListener and cleared at once, so a later tap on
		// either choice records nothing.
		if (activity.optionEnabled) {
			activity.optionEnabled = false;
			// Entries are "&"-prefixed: question 7 answered at tick 3 appends "&7" to questionIds
			// and "&3" to timeStamps.
			activity.questionIds = activity.questionIds + "&" + activity.currentQuestion.questionId;
			activity.timeStamps += "&" + activity.tickSteps;
			if (activity.answerKey.equals("A")) {
				activity.trueOrFalseResults += "&1";
				activity.currentState = "1";
				activity.option1RightImage.setVisibility(View.VISIBLE);
				activity.showCustomToast();
			} else {
				activity.trueOrFalseResults += "&0";
				activity.currentState = "0";
				// With only two choices, a wrong A means B was right, so option 2's right image is
				// revealed.
				activity.option1ErrorImage.setVisibility(View.VISIBLE);
				activity.option2RightImage.setVisibility(View.VISIBLE);
				VibratorHelper.vibrate(activity, 100L);
			}
			activity.checkRoundTimeout();
		}
	}
}
