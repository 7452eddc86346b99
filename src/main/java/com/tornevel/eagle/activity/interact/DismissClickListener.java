/*
 * View click listener that only dismisses the SettingDialog it was built with.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener {
	final SettingDialog dialog;

	DismissClickListener(SettingDialog waitDialog) {
		this.dialog = waitDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
