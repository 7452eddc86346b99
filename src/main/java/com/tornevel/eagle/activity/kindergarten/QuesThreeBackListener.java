/*
 * Toolbar back button of the third question screen; with no option image passed, no icon is marked
 * when the result arrives.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Same as the back key: the question is submitted unanswered.
 */
class QuesThreeBackListener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreeBackListener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("", null);
	}
}
