/*
 * Submits "D" as the chosen answer on the first question screen, passing option4Image so the
 * result can mark that icon.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesOneOption4Listener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneOption4Listener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer("D", activity.option4Image);
	}
}
