package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Same as the back key: the question is submitted unanswered.
 */
class BackClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	BackClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("", null);
	}
}
