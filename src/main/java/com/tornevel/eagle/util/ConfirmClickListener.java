/*
 * Listener for the confirm button of the confirm/cancel dialog: it dismisses, then calls the
 * callback unchecked, so the callback must be non-null.
 */
package com.tornevel.eagle.util;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	private final DialogUtils.Callback callback;

	ConfirmClickListener(DialogUtils.Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		callback.onAction();
	}
}
