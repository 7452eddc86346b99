/*
 * Submits answer D to KindergartenQuesTwo with option4Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class OptionFourClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	OptionFourClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("D", activity.option4Image);
	}
}
