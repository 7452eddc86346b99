/*
 * Close button of the third question's result dialog: it dismisses the dialog first, then finishes
 * the question screen.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesThreeCloseListener implements View.OnClickListener {
	final KindergartenQuesThree activity;

	QuesThreeCloseListener(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
