/*
 * Closes the dialog that was clicked and does nothing else.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final RegisterSetinfoActivity activity;

	DismissDialogListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
