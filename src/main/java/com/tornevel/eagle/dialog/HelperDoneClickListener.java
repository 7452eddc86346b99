/*
 * Listener for HelperDialog's done button: it forwards the click to doneTask, which does the login
 * check and sends the request.
 */
package com.tornevel.eagle.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class HelperDoneClickListener implements OnClickListener {
	final HelperDialog dialog;

	HelperDoneClickListener(HelperDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.doneTask();
	}
}
