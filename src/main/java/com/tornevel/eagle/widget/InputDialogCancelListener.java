/*
 * Cancel handler that dismisses the InputDialog without calling its callback.
 */
package com.tornevel.eagle.widget;

import android.view.View;

/**
 * 包内
 */
class InputDialogCancelListener implements View.OnClickListener {

	final InputDialog dialog;
	InputDialogCancelListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
