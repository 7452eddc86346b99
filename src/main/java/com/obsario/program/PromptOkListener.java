/*
 * Answers the page's JavaScript prompt with the text from the dialog's field; confirm hands that
 * string back as the prompt's return value.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * Confirms the page's prompt with the text the user typed.
 */
class PromptOkListener implements DialogInterface.OnClickListener {
	final DialogWebChromeClient client;
	final JsPromptResult result;
	final EditText input;

	PromptOkListener(DialogWebChromeClient client, JsPromptResult result, EditText input) {
		this.client = client;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is read at click time, so the page gets what the user typed last.
		result.confirm(input.getText().toString());
	}
}
