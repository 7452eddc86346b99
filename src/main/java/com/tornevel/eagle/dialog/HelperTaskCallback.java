/*
 * Handles the reply to the task-finish request. On any message it shows a toast through the
 * dialog's activity and dismisses the helper dialog, without reading the body.
 */
package com.tornevel.eagle.dialog;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

class HelperTaskCallback extends BaseJsonCallback {
	final HelperDialog dialog;

	HelperTaskCallback(HelperDialog dialog, DialogCallback callback) {
		super(callback);
		this.dialog = dialog;
	}

	@Override
	public void onMessage(String msg) {
		dialog.activity.showToast("");
		dialog.dismiss();
	}
}
