/*
 * An empty third box sends focus to the second, and exactly one character sends it to the fourth;
 * longer text leaves focus where it is.
 */
package com.tornevel.eagle.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clearing this box moves the focus back; one digit moves it on.
 */
class CancelThirdWatcher implements TextWatcher {

	final RedFlowerCancel activity;

	CancelThirdWatcher(RedFlowerCancel activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.secondInput.requestFocus();
		} else if (s.length() == 1) {
			activity.fourthInput.requestFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
