/*
 * Submits answer C to KindergartenQuesOne with option3Image; the letter and image are fixed for
 * this listener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesOneOption3Listener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneOption3Listener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("C", activity.option3Image);
	}
}
