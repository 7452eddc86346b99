/*
 * Ends a page's JavaScript prompt without a value, so the page's prompt call gets null back.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels the page's prompt (its cancel button).
 */
class PromptCancelClickListener implements DialogInterface.OnClickListener {
	final DialogWebChromeClient client;
	final JsPromptResult result;

	PromptCancelClickListener(DialogWebChromeClient client, JsPromptResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each JsPromptResult needs one answer, confirm or cancel, before the page's script
		// continues.
		result.cancel();
	}
}
