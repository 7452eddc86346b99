/*
 * Cancel listener for native prompt dialogs: when the dialog is cancelled, it cancels the
 * JsPromptResult, so the page's prompt() returns null.
 */
package com.obsario;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements DialogInterface.OnCancelListener {
	final DialogChromeClient chromeClient;
	final JsPromptResult result;

	PromptCancelListener(DialogChromeClient chromeClient, JsPromptResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
