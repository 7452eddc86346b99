/*
 * OK-button listener for native prompt dialogs: on click it reads the EditText's current text and
 * confirms the JsPromptResult with it. That text becomes the return value of the page's prompt()
 * call.
 */
package com.obsario;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptConfirmListener implements DialogInterface.OnClickListener {
	final DialogChromeClient chromeClient;
	final JsPromptResult result;
	final EditText input;

	PromptConfirmListener(DialogChromeClient chromeClient, JsPromptResult result, EditText input) {
		this.chromeClient = chromeClient;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm(input.getText().toString());
	}
}
