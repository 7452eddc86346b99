/*
 * Toggles RegisterSetpassActivity's first password field between masked and readable text when its
 * eye icon is clicked, and swaps firstEye between the open and closed drawables.
 */
package com.tornevel.eagle.activity.login;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.tornevel.eagle.R;

class RegisterPassToggleListener implements View.OnClickListener {
	final RegisterSetpassActivity activity;

	RegisterPassToggleListener(RegisterSetpassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the exact combination of text class and password variation is treated as masked;
		// the visible variation and any other type take the else branch and are masked.
		if (activity.firstPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			activity.firstPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.firstEye.setBackgroundResource(R.drawable.eyekai);
		} else {
			activity.firstPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.firstEye.setBackgroundResource(R.drawable.eyebi);
		}

		// Changing the input type is followed by moving the caret to the end; the Spannable cast
		// holds for EditText content.
		CharSequence text = activity.firstPasswordEdit.getText();
		Spannable spanText = (Spannable) text;
		Selection.setSelection(spanText, text.length());
	}
}
