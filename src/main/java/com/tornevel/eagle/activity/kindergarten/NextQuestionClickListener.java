/*
 * Dismisses the dialog before finish so it does not outlive the window; same calls as
 * CloseDialogClickListener.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Closes the result dialog and the question; the task screen then loads the next task.
 */
class NextQuestionClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	NextQuestionClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.finish();
	}
}
