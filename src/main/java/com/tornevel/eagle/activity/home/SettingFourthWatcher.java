/*
 * Completes a four-digit entry by joining the four boxes. State is kept on the activity across two
 * passes: password holds the first entry and confirmPassword the second.
 */
package com.tornevel.eagle.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

/**
 * The fourth digit completes an entry: the first entry is kept and asked again, a matching second
 * entry is stored as redFlowerPW, a different one starts over.
 */
class SettingFourthWatcher implements TextWatcher {

	final RedFlowerSetting activity;

	SettingFourthWatcher(RedFlowerSetting activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box means a digit was deleted or the boxes were cleared below, so there is no
		// entry to check.
		if (s.length() == 0) {
			activity.thirdInput.requestFocus();
			return;
		}
		String input = TextUtils.concat(activity.firstInput.getText(), activity.secondInput.getText(),
				activity.thirdInput.getText(), activity.fourthInput.getText()).toString();
		// A null password marks the first pass; after a mismatch it is set back to null, so the
		// next entry counts as a new first entry.
		if (activity.password == null) {
			activity.password = input;
			activity.labelText.setText("请再次输入密码");
			activity.verifyText.setVisibility(View.INVISIBLE);
		} else {
			activity.confirmPassword = input;
			if (activity.password.equals(activity.confirmPassword)) {
				Prefs.putString("redFlowerPW", activity.password);
				activity.showToast("小红花密码设置成功！");
				activity.finish();
				return;
			}
			activity.password = null;
			activity.labelText.setText("请输入密码");
			activity.verifyText.setVisibility(View.VISIBLE);
		}
		activity.firstInput.setText("");
		activity.secondInput.setText("");
		activity.thirdInput.setText("");
		activity.fourthInput.setText("");
		// This call comes last because clearing the boxes fires the other watchers, which move the
		// focus backwards; it puts the focus on the first box.
		activity.firstInput.requestFocus();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
