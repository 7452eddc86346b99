/*
 * Submits answer C to KindergartenQuesTwo with option3Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class OptionThreeClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	OptionThreeClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("C", activity.option3Image);
	}
}
