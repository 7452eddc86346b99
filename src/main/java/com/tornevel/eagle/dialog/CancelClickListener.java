/*
 * Cancel button listener for CameraDialog: it only dismisses the dialog and starts no capture or
 * picker.
 */
package com.tornevel.eagle.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final CameraDialog dialog;

	CancelClickListener(CameraDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
