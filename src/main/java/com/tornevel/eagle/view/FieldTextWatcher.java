/*
 * Keeps a SingleLineFieldView's EditText and its FieldBean in step. On each change it runs the
 * current text through SingleLineFieldView.trimInput and writes back only a changed result, with
 * the cursor at the end. After each change it copies the text into userSubData.
 */
package com.tornevel.eagle.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornevel.eagle.model.FieldBean;

class FieldTextWatcher implements TextWatcher {
	final SingleLineFieldView owner;

	private final FieldBean fieldBean;

	FieldTextWatcher(SingleLineFieldView owner, FieldBean fieldBean) {
		this.owner = owner;
		this.fieldBean = fieldBean;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String old = owner.editText.getText().toString();
		String newStr = SingleLineFieldView.trimInput(old.toString());
		// The comparison stops the loop: setText fires this watcher again, and that second pass
		// finds the text already trimmed and leaves it alone.
		if (!old.equals(newStr)) {
			owner.editText.setText(newStr);
			owner.editText.setSelection(newStr.length());
		}
	}

	public void afterTextChanged(Editable s) {
		fieldBean.userSubData = owner.editText.getText().toString();
	}
}
