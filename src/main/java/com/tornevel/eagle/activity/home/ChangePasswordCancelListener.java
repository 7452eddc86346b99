package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

/**
 * Any button routed here calls submitNewPassword. The button index is ignored.
 */
class ChangePasswordCancelListener implements DialogInterface.OnClickListener {

    final ChangePasswordActivity activity;
    ChangePasswordCancelListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitNewPassword();
    }
}
