/*
 * Clears the activity's dialogShowing flag and cancels the dialog. Clearing the flag is what lets
 * WaitDialogThread leave its wait loop.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	private final AlertDialog dialog;
	DismissDialogClickListener(QuestionsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		activity.dialogShowing = false;
		dialog.cancel();
	}
}
