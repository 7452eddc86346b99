/*
 * Dialog button handler built by SendCodeCallback. It opens SMSRegist with the phone typed in the
 * callback's activity, reached through the callback's activity field. It leaves the current screen
 * open.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class SmsRegistDialogListener implements DialogInterface.OnClickListener {
	final SendCodeCallback callback;

	SmsRegistDialogListener(SendCodeCallback sendCodeCallback) {
		this.callback = sendCodeCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// Appending "" turns the typed text into a plain String for the extra.
		intent.putExtra("phone", callback.activity.phoneEdit.getText().toString() + "");
		intent.setClass(callback.activity, SMSRegist.class);
		callback.activity.startActivity(intent);
	}
}
