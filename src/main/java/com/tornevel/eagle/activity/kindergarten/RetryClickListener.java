/*
 * Retry button of the second question screen's result dialog; that screen keeps its dialog in
 * resultDialog, not in dialog.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Closes the result dialog and the question; the task screen then loads the task again.
 */
class RetryClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	RetryClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.finish();
	}
}
