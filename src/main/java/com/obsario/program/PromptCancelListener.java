/*
 * Covers the dialog being cancelled by back or by a touch outside, which no button handles, so the
 * page's prompt still gets its answer.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels the page's prompt when its dialog is cancelled.
 */
class PromptCancelListener implements DialogInterface.OnCancelListener {
	final DialogWebChromeClient client;
	final JsPromptResult result;

	PromptCancelListener(DialogWebChromeClient client, JsPromptResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
