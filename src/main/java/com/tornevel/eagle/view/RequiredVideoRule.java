/*
 * Validation rule for a required video field; it passes only when the bean's userSubData is
 * non-empty, whatever view is checked.
 */
package com.tornevel.eagle.view;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.FieldBean;
import com.mobsandgeeks.saripaar.Rule;

class RequiredVideoRule extends Rule<View> {
	final VideoFieldView view;
	private final FieldBean fieldBean;
	RequiredVideoRule(VideoFieldView view,String message, FieldBean fieldData) {
		super(message);
		this.view=view;
		fieldBean=fieldData;
	}
	@Override
	public boolean isValid(View view) {
			// TextUtils.isEmpty is true for null and for "", so both fail.
			return !TextUtils.isEmpty(this.fieldBean.userSubData);
	}

}
