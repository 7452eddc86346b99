/*
 * Dialog button listener that dismisses the dialog, then runs the given callback with no null
 * check. The callback must therefore be non-null.
 */
package com.tornevel.eagle.util;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {
	private final DialogUtils.Callback callback;

	ActionClickListener(DialogUtils.Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		callback.onAction();
	}
}
