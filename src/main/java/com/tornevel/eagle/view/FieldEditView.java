/*
 * Builds a form input row for one FieldBean. It inflates an EditText and sets its hint from the
 * field description. It attaches FieldTextWatcher2 to filter typed text and store it, and for
 * required fields it registers a required rule with the Saripaar Validator. cleanInput is the
 * filter the watcher runs on every change.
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

public class FieldEditView extends FrameLayout {
    @ViewInject(R.id.fromEdit)
    EditText editText;

    public FieldEditView(Context context, LayoutInflater inflater, FieldBean field, Validator validator) {
        super(context);
        // Injection must come before bindField, which reads editText.
        ViewUtils.inject(this,inflater.inflate(R.layout.from_edit, this));
        bindField(field,validator);
    }

    private void bindField(final FieldBean bean,Validator validator){
        String editHint;

        if (bean.isRequired) {
            editHint = bean.fieldDesc + "" ;
        }else{
            editHint = bean.fieldDesc ;
        }
        editText.setHint(editHint);
        editText.addTextChangedListener(new FieldTextWatcher2(this,bean));

        if (bean.isRequired) {
            validator.put(editText, Rules.required("", true));
        }
    }



    /**
     * Removes every regex match from s and trims the result. Pattern.compile throws
     * PatternSyntaxException if the pattern is invalid.
     */
    public static String cleanInput(String s) throws PatternSyntaxException {
        Pattern pt = Pattern.compile("");
        Matcher mc = pt.matcher(s);
        return mc.replaceAll("").trim();

    }
}
