/*
 * Closes the confirmation dialog and does nothing else, so cancelling leaves the user info screen
 * and its edits as they were.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final EditUserInfoActivity activity;

	ConfirmCancelListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
