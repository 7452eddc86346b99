package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

class SecondDigitWatcher implements TextWatcher {

	RedFlowerActivity activity;

	SecondDigitWatcher(RedFlowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text puts focus on secondEdit. A single character moves it to fourthEdit. Longer
		// text leaves focus alone.
		if (s.length() == 0) {
			activity.secondEdit.requestFocus();
		} else if (s.length() == 1) {
			activity.fourthEdit.requestFocus();
		}
	}
}
