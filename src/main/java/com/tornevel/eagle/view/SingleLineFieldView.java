/*
 * Builds a single-line input for one FieldBean. The constructor inflates the layout into this
 * frame and lets xUtils fill editText. bindField then sets the hint, attaches a FieldTextWatcher
 * that cleans the text and stores it in the bean, and registers a saripaar required rule when the
 * field is required.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.FieldBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SingleLineFieldView extends FrameLayout {

	@ViewInject(R.id.fromEdit)
	EditText editText;

	public SingleLineFieldView(Context context, LayoutInflater inflater, FieldBean fieldBean, Validator validator) {
		super(context);
		// Injection has to run before bindField, because editText stays null until
		// ViewUtils.inject fills it from the inflated layout.
		ViewUtils.inject(this, inflater.inflate(R.layout.from_singleline_edit, this));
		bindField(fieldBean, validator);
	}

	private void bindField(FieldBean fieldBean, Validator validator) {
		String hintString = fieldBean.fieldDesc;
		if (fieldBean.isRequired) {
			hintString = fieldBean.fieldDesc + "";
		}
		editText.setHint(hintString);
		editText.addTextChangedListener(new FieldTextWatcher(this, fieldBean));
		// Optional fields add no rule to the validator, so the validator places no constraint on
		// them.
		if (fieldBean.isRequired) {
			validator.put(editText, Rules.required("", true));
		}
	}

	/**
	 * Compiles the pattern anew on every call, removes all its matches, then trims leading and
	 * trailing whitespace. The declared PatternSyntaxException can only come from Pattern.compile.
	 */
	public static String trimInput(String str) throws PatternSyntaxException {
		Pattern p = Pattern.compile("");
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

}
