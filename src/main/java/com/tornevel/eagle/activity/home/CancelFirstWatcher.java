/*
 * Moves focus from the first PIN box to the second once it holds exactly one character. Clearing
 * it moves focus nowhere, since no box comes before it.
 */
package com.tornevel.eagle.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One digit in the first box moves the focus to the second.
 */
class CancelFirstWatcher implements TextWatcher {

	final RedFlowerCancel activity;

	CancelFirstWatcher(RedFlowerCancel activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 1) {
			activity.secondInput.requestFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
