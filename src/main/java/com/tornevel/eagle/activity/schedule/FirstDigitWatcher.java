package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

class FirstDigitWatcher implements TextWatcher {

	RedFlowerActivity activity;

	FirstDigitWatcher(RedFlowerActivity activity) {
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
		// Empty text puts focus on firstEdit. A single character moves it to thirdEdit. Longer
		// text leaves focus alone.
		if (s.length() == 0) {
			activity.firstEdit.requestFocus();
		} else if (s.length() == 1) {
			activity.thirdEdit.requestFocus();
		}
	}
}
