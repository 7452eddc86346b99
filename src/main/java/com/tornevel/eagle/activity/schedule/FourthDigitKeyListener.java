package com.tornevel.eagle.activity.schedule;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class FourthDigitKeyListener implements View.OnKeyListener {
	RedFlowerActivity activity;

	FourthDigitKeyListener(RedFlowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// 67 is the delete (backspace) key
		if (keyCode == 67 && TextUtils.isEmpty(activity.fourthEdit.getText())) {
			activity.thirdEdit.requestFocus();
		}
		// Returning false lets the key event continue. Only an empty fourthEdit moves focus back
		// to thirdEdit.
		return false;
	}
}
