/*
 * Confirming the dialog closes it first, then asks the user info screen to submit its edited
 * values.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class ConfirmOkListener implements DialogInterface.OnClickListener {

	final EditUserInfoActivity activity;

	ConfirmOkListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitUserInfo();
	}
}
