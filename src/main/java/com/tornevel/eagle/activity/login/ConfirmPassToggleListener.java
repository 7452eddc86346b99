/*
 * Toggles the confirm-password field of RegisterSetpassActivity between hidden and shown text on
 * each eye-button click, and swaps the eye drawable to match.
 */
package com.tornevel.eagle.activity.login;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.tornevel.eagle.R;

class ConfirmPassToggleListener implements View.OnClickListener {
	final RegisterSetpassActivity activity;

	ConfirmPassToggleListener(RegisterSetpassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The field counts as hidden only when its type is exactly the text class plus the
		// password variation; any other type is hidden again.
		if (activity.secondPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			activity.secondPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.secondEye.setBackgroundResource(R.drawable.eyekai);
		} else {
			activity.secondPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.secondEye.setBackgroundResource(R.drawable.eyebi);
		}

		// After the type changes, the caret goes back after the last character; the cast relies on
		// the EditText's editable text being Spannable.
		CharSequence text = activity.secondPasswordEdit.getText();
		Spannable spanText = (Spannable) text;
		Selection.setSelection(spanText, text.length());
	}
}
