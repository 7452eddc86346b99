/*
 * Busy-waits until the activity's dialogShowing flag is cleared, as DismissDialogClickListener
 * does. It then cancels the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;

class WaitDialogThread extends Thread {
	final QuestionsActivity activity;
	private final AlertDialog dialog;
	WaitDialogThread(QuestionsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void run() {
		// 等待标志被清除后关闭对话框
		while (activity.dialogShowing) {

		}
		dialog.cancel();
	}
}
