/*
 * Submits answer B to KindergartenQuesOne with option2Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesOneOption2Listener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneOption2Listener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("B", activity.option2Image);
	}
}
