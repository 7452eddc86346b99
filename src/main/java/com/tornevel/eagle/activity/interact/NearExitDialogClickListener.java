/*
 * Dismisses the dialog first and then finishes the NearActivity, whichever button was pressed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NearExitDialogClickListener implements DialogInterface.OnClickListener {
	final NearActivity activity;
	NearExitDialogClickListener(NearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
