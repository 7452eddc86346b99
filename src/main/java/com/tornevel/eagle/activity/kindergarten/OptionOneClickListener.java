/*
 * Submits answer A to KindergartenQuesTwo with option1Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	OptionOneClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("A", activity.option1Image);
	}
}
