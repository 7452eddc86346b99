/*
 * Calls submitAnswer with an empty answer and a null option image, so submitAnswer must accept
 * both.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Same as the back key: the question is submitted unanswered.
 */
class QuesOneBackListener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneBackListener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("", null);
	}
}
