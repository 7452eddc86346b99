/*
 * Dialog button listener that dismisses the dialog, then runs the callback only if one was given.
 * A null callback just closes the dialog.
 */
package com.tornevel.eagle.util;

import android.content.DialogInterface;

class CallbackClickListener implements DialogInterface.OnClickListener {
	private final DialogUtils.Callback callback;

	CallbackClickListener(DialogUtils.Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
		if (callback != null) {
			callback.onAction();
		}
	}
}
