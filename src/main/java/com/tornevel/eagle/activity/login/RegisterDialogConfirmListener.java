/*
 * Dismisses the dialog and then calls RegisterSetinfoActivity.submitUserInfo, whichever button was
 * pressed.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;

class RegisterDialogConfirmListener implements DialogInterface.OnClickListener {

	final RegisterSetinfoActivity activity;

	RegisterDialogConfirmListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitUserInfo();
	}
}
