/*
 * Dismisses KindergartenQuesOne's dialog before finishing the activity, so the dialog does not
 * outlive its window.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class QuesOneCloseListener implements View.OnClickListener {
	final KindergartenQuesOne activity;

	QuesOneCloseListener(KindergartenQuesOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
