/*
 * When a button of the dialog is pressed, shows the loading indicator and records "isLocation" as
 * true in Prefs. It then starts MobileLocatorService and dismisses the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.service.MobileLocatorService;

class LocationDialogClickListener implements DialogInterface.OnClickListener {
	final NearActivity activity;
	LocationDialogClickListener(NearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		Prefs.putBoolean("isLocation", true);
		Intent intent=new Intent(activity, MobileLocatorService.class);
		activity.startService(intent);
		dialog.dismiss();
	}
}
