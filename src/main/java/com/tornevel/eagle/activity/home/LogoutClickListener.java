/*
 * Dialog action for logging out: it only asks the settings screen to register the device again and
 * clears nothing itself.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

/**
 * 退出登录: the device is registered again and gets a new anonymous uid.
 */
class LogoutClickListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.registerUser();
	}
}
