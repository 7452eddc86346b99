/*
 * On click puts the exchange code on the clipboard as plain text and shows it in a short toast,
 * using the clicked view's context.
 */
package com.obsario.program;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies the prize's exchange code to the clipboard.
 */
class ExchangeCodeListener implements View.OnClickListener {
	final ItemClickListener owner;
	final String exchangeCode;

	ExchangeCodeListener(ItemClickListener owner, String exchangeCode) {
		this.owner = owner;
		this.exchangeCode = exchangeCode;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip's label is empty; pasting uses only the code.
		clipboard.setPrimaryClip(ClipData.newPlainText("", exchangeCode));
		ToastUtils.showShort(v.getContext(), exchangeCode);
	}
}
