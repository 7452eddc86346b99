/*
 * Dialog button handler that dismisses the dialog and then finishes the nearby-people screen,
 * whichever button index it receives.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NearCancelDialogListener implements DialogInterface.OnClickListener {
	final NearActivity activity;

	NearCancelDialogListener(final NearActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
