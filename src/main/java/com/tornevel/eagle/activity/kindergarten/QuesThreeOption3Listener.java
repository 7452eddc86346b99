/*
 * Submits "C" as the chosen answer on the third question screen, passing option3Image so the
 * result can mark it.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesThreeOption3Listener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreeOption3Listener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("C", activity.option3Image);
	}
}
