/*
 * Dialog button listener that posts a deleteUser request to AppConfig.baseUrl with the stored uid,
 * the app version name and a ctype of 1.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;

import java.util.HashMap;

class DeleteUserClickListener implements OnClickListener {
	final UserDialog outer;

	DeleteUserClickListener(UserDialog userDialog) {
		this.outer = userDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("uid", Prefs.getString2("uid"));
		paramsMap.put("", AppConfig.versionName);
		paramsMap.put("ctype", 1 + "");
		// The dialog's activity serves both as the request context and as the loading-dialog
		// callback given to DeleteUserCallback.
		HttpHelper.post(outer.dialog.activity, AppConfig.baseUrl
				+ "deleteUser", new DeleteUserCallback(this, outer.dialog.activity),
				paramsMap);
	}
}
