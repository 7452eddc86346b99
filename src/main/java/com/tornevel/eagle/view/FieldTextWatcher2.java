/*
 * Watches a FieldEditView's EditText. It rewrites the text to its cleaned form and copies the
 * final text into the FieldBean's userSubData.
 */
package com.tornevel.eagle.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornevel.eagle.model.FieldBean;

class FieldTextWatcher2 implements TextWatcher {
    final FieldEditView fieldView;
    private final FieldBean bean;
    FieldTextWatcher2(FieldEditView owner,FieldBean bean) {
        this.fieldView = owner;
        this.bean = bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputString = fieldView.editText.getText().toString();
        String editTextTemp = FieldEditView.cleanInput(inputString.toString());
        // The text is reset only when cleaning changed it. setText fires this watcher again, but
        // on that pass the text is already clean, so the loop stops. Moving the selection to the
        // end keeps the cursor after the reset text.
        if( !inputString.equals(editTextTemp) ){
            fieldView.editText.setText(editTextTemp);
            fieldView.editText.setSelection(editTextTemp.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        bean.userSubData = fieldView.editText.getText().toString();
    }
}
