/*
 * Key handler for the code entry screen: a delete press while secondEdit is empty moves focus to
 * firstEdit.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class FirstDigitKeyListener implements View.OnKeyListener {
	RedFlowerActivity activity;

	FirstDigitKeyListener(RedFlowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// 67 is the delete (backspace) key
		if (keyCode == 67 && TextUtils.isEmpty(activity.secondEdit.getText())) {
			activity.firstEdit.requestFocus();
		}
		// Returning false lets the key still reach the field.
		return false;
	}
}
