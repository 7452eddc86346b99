/*
 * Watcher for the second password box; together with the other watchers it links the boxes, so
 * typing moves forward and clearing moves back.
 */
package com.tornevel.eagle.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clearing this box moves the focus back; one digit moves it on.
 */
class SettingSecondWatcher implements TextWatcher {

	final RedFlowerSetting activity;

	SettingSecondWatcher(RedFlowerSetting activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Zero length happens on a deletion and also when the fourth box's watcher clears all the
		// boxes after an entry.
		if (s.length() == 0) {
			activity.firstInput.requestFocus();
		} else if (s.length() == 1) {
			activity.thirdInput.requestFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
