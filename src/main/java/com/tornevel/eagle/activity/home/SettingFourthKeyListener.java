/*
 * Key listener for the fourth password box of the red flower setting screen.
 */
package com.tornevel.eagle.activity.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * Delete on an empty box moves the focus back to the box before it.
 */
class SettingFourthKeyListener implements View.OnKeyListener {

	final RedFlowerSetting activity;

	SettingFourthKeyListener(RedFlowerSetting activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only an empty box moves the focus. Returning false means the key event is never consumed
		// here, so the default handling still runs.
		if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(activity.fourthInput.getText())) {
			activity.thirdInput.requestFocus();
		}
		return false;
	}
}
