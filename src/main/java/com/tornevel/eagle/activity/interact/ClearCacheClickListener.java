/*
 * Settings button that closes the SettingDialog, stores an emptied value under the baselo
 * preference, and blanks all three AppConfig URL fields, then toasts the base URL it just cleared.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;

class ClearCacheClickListener implements OnClickListener {
	final SettingDialog dialog;

	ClearCacheClickListener(SettingDialog waitDialog) {
		this.dialog = waitDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Prefs.putString("baselo", "");
		AppConfig.baseUrl = AppConfig.BASE_URL = AppConfig.serverUrl = "";

		Toast.makeText(dialog.getContext(), AppConfig.baseUrl + "",
				Toast.LENGTH_SHORT).show();

	}
}
