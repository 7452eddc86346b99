package com.tornevel.eagle.activity.login;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.tornevel.eagle.R;

class KljPasswordToggleListener implements View.OnClickListener {
    final KLJLoginActivity activity;

    KljPasswordToggleListener(KLJLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.passwordEdit.getInputType() == (InputType . TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        )) {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.eyeView.setBackgroundResource(R.drawable.eyekai);
        } else {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.eyeView.setBackgroundResource(R.drawable.eyebi);
        }
        CharSequence text = activity.passwordEdit.getText();
        Selection.setSelection((Spannable) text, text.length());
    }
}
