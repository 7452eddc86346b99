/*
 * Negative-button listener that dismisses the dialog, then runs the callback if one was given. A
 * null callback only closes the dialog.
 */
package com.tornevel.eagle.util;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	private final DialogUtils.Callback callback;

	NegativeClickListener(DialogUtils.Callback callback) {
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
