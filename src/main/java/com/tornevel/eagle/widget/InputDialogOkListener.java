/*
 * OK handler that passes the dialog's current text to its callback and then closes the dialog.
 */
package com.tornevel.eagle.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * 包内
 *
 */
class InputDialogOkListener implements View.OnClickListener {

	final InputDialog dialog;
	InputDialogOkListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// An empty field leaves the dialog open and does not call the callback.
		if(!TextUtils.isEmpty(dialog.editText.getEditableText().toString())){
			dialog.callback.onInput(dialog.editText.getText().toString());
			dialog.dismiss();
		}
	}

}
