/*
 * Submits answer A to KindergartenQuesOne with option1Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesOneOption1Listener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneOption1Listener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("A", activity.option1Image);
	}
}
