package com.tornevel.base.activity.other;

import android.content.DialogInterface;

/**
 * 确认对话框的确定监听器
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Holds the helper whose host is told about the confirmation.
	 */
	final ConfirmDialogHelper owner;

	ExitConfirmListener(ConfirmDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Close the dialog first, then notify the host.
		dialog.cancel();
		owner.host.onConfirmed();
	}
}
