/*
 * Location consent handler: requests a location, records consent as "isLocation" true, starts
 * loading nearby users, then dismisses the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.PreferenceUtil;

class NearLocationDialogListener implements
		DialogInterface.OnClickListener {
	final NearActivity activity;

	NearLocationDialogListener(final NearActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.requestLocation();
		PreferenceUtil.putBoolean("isLocation", true);
		activity.loadUsers();
		dialog.dismiss();
	}
}
