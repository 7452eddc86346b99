/*
 * Validation rule for a required photo field; it passes only when the bean's userSubData is
 * non-empty, whatever view is checked.
 */
package com.tornevel.eagle.view;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.FieldBean;
import com.mobsandgeeks.saripaar.Rule;

class RequiredImageRule extends Rule<View> {

	private final FieldBean fieldBean;
	final ImageFieldView view;
	RequiredImageRule(ImageFieldView view,String message, FieldBean fieldData) {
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
