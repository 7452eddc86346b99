/*
 * Watches a code field and checks the full code: each non-empty change joins the four fields in
 * order and compares the result with the stored password, finishing the activity with a success
 * result on a match.
 */
package com.tornevel.eagle.activity.schedule;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PasswordCheckWatcher implements TextWatcher {

	private final String password;

	RedFlowerActivity activity;

	PasswordCheckWatcher(RedFlowerActivity activity, String password) {
		this.activity = activity;
		this.password = password;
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
		// Clearing the watched field sends focus back to thirdEdit instead of checking the code.
		if (s.length() == 0) {
			activity.thirdEdit.requestFocus();
		} else {
			// Fields holding 1, 2, 3 and 4 join to "1234"; a shorter join fails the equals check.
			String inspectPassword = TextUtils.concat(
					activity.firstEdit.getText(),
					activity.secondEdit.getText(),
					activity.thirdEdit.getText(),
					activity.fourthEdit.getText()).toString();
			if (password.equals(inspectPassword)) {
				Intent data = new Intent();
				data.putExtra("red_pw_flag", true);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else {
				// On a mismatch the error is shown, all four fields are cleared, and focus returns
				// to firstEdit.
				activity.verifyTv.setVisibility(View.VISIBLE);
				activity.firstEdit.setText("");
				activity.secondEdit.setText("");
				activity.thirdEdit.setText("");
				activity.fourthEdit.setText("");
				// Focus is requested after all four fields are cleared, so it ends on firstEdit
				// whatever focus changes the clearing sets off.
				activity.firstEdit.requestFocus();
			}
		}
	}
}
