/*
 * Submits answer B to KindergartenQuesTwo with option2Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	OptionTwoClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("B", activity.option2Image);
	}
}
