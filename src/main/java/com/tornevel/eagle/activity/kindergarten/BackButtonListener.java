/*
 * Calls submitAnswer with an empty answer and a null option image, so submitAnswer must accept
 * both.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Same as the back key: the question is submitted unanswered.
 */
class BackButtonListener implements View.OnClickListener {
	final KindergartenQuesFour activity;

	BackButtonListener(KindergartenQuesFour activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("", null);
	}
}
