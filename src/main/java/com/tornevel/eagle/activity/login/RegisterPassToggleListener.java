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
		if (activity.passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.passwordEye.setBackgroundResource(R.drawable.eyekai);
		} else {
			activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.passwordEye.setBackgroundResource(R.drawable.eyebi);
		}

		CharSequence text = activity.passwordEdit.getText();
		Spannable spanText = (Spannable) text;
		Selection.setSelection(spanText, text.length());
	}
}
