/*
 * Submits "A" as the chosen answer on the third question screen, passing option1Image so the
 * result can mark it.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesThreeOption1Listener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreeOption1Listener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("A", activity.option1Image);
	}
}
