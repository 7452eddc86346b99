package com.tornevel.base.activity.other;

import android.content.DialogInterface;

/**
 * 确认对话框的取消监听器
 */
class CancelListener implements DialogInterface.OnClickListener {
	/**
	 * Kept for symmetry with ExitConfirmListener.
	 */
	final DeleteConfirmListener owner;

	CancelListener(DeleteConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; nothing is deleted.
		dialog.cancel();
	}
}
