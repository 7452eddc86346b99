/*
 * Once the fourth box fills, joins the four boxes' text and compares it with the saved password. A
 * match clears the stored password, shows a toast and finishes. A mismatch shows the error text,
 * empties all the boxes and puts focus back on the first.
 */
package com.tornevel.eagle.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

/**
 * The fourth digit completes the entry: the stored password cancels it, anything else shows the
 * error and starts over.
 */
class CancelFourthWatcher implements TextWatcher {

	final RedFlowerCancel activity;

	CancelFourthWatcher(RedFlowerCancel activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box only moves focus back, which also keeps the reset below from running the
		// check again.
		if (s.length() == 0) {
			activity.thirdInput.requestFocus();
			return;
		}
		String input = TextUtils.concat(activity.firstInput.getText(), activity.secondInput.getText(),
				activity.thirdInput.getText(), activity.fourthInput.getText()).toString();
		if (input.equals(activity.savedPassword)) {
			Prefs.putString("redFlowerPW", "");
			activity.showToast("小红花密码已取消！");
			activity.finish();
			return;
		}
		activity.verifyText.setVisibility(View.VISIBLE);
		activity.firstInput.setText("");
		activity.secondInput.setText("");
		activity.thirdInput.setText("");
		activity.fourthInput.setText("");
		// Focus is set last, because clearing the boxes can fire their watchers, and those move
		// focus backward.
		activity.firstInput.requestFocus();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
