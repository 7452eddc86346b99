/*
 * Submits "B" as the chosen answer on the third question screen, passing option2Image so the
 * result can mark it.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesThreeOption2Listener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreeOption2Listener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("B", activity.option2Image);
	}
}
