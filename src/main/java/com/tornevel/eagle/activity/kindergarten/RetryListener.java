/*
 * Retry button of the fourth question screen's result dialog; it dismisses the dialog before
 * finishing the activity.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Closes the result dialog and the question; the task screen then loads the task again.
 */
class RetryListener implements View.OnClickListener {
	final KindergartenQuesFour activity;

	RetryListener(KindergartenQuesFour activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
