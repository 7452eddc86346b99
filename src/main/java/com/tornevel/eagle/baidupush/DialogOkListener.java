/*
 * Makes the dialog's OK button end the notification screen through
 * CustomActivity.exitToMainIfNeeded.
 */
package com.tornevel.eagle.baidupush;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
	
	final CustomActivity activity;
	
	DialogOkListener(CustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exitToMainIfNeeded();
	}
	
}
