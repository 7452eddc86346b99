package com.tornevel.base.activity.other;

import android.content.DialogInterface;

/**
 * 确认对话框的确定监听器
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Holds the delete button's listener, whose screen deletes on confirmation.
	 */
	final DeleteConfirmListener owner;

	ExitConfirmListener(DeleteConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Close the dialog first, then delete.
		dialog.cancel();
		owner.activity.deletePlan();
	}
}
