/*
 * Dialog button listener that confirms the pending JavaScript result when clicked;
 * DialogChromeClient attaches it as the only button of alert dialogs, which lets the page's
 * alert() call return.
 */
package com.obsario;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertConfirmListener implements DialogInterface.OnClickListener {
	final DialogChromeClient chromeClient;
	final JsResult result;

	AlertConfirmListener(DialogChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
