/*
 * Eye-icon click handler that switches a password field between masked and visible text, swaps the
 * eye background drawable to match, and puts the cursor at the end. The LoginActivity and
 * KLJLoginActivity constructors each pass that screen's passwordEdit and eyeView to the shared
 * private constructor.
 */
package com.tornevel.eagle.activity.login;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.tornevel.eagle.R;

class PasswordToggleListener implements View.OnClickListener {
    final EditText passwordEdit;
    final View eyeView;

    PasswordToggleListener(LoginActivity activity) {
        this(activity.passwordEdit, activity.eyeView);
    }

    PasswordToggleListener(KLJLoginActivity activity) {
        this(activity.passwordEdit, activity.eyeView);
    }

    private PasswordToggleListener(EditText passwordEdit, View eyeView) {
        this.passwordEdit = passwordEdit;
        this.eyeView = eyeView;
    }

    @Override
    public void onClick(View v) {
        // Only the exact masked combination counts as hidden. Any other input type, including one
        // with extra flags, goes to the else branch and becomes masked.
        if (passwordEdit.getInputType() == (InputType . TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        )) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeView.setBackgroundResource(R.drawable.eyekai);
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeView.setBackgroundResource(R.drawable.eyebi);
        }
        // Puts the cursor after the last character once the input type has changed; for "abc123"
        // both ends of the selection become 6.
        CharSequence text = passwordEdit.getText();
        Selection.setSelection((Spannable) text, text.length());
    }
}
