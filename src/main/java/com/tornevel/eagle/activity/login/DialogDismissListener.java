/*
 * Dialog button handler that closes the dialog and then starts the activity's submitUserInfoV2
 * step; it ignores which, so any button wired to it does the same thing.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final RegisterSetinfoActivity activity;

    DialogDismissListener(RegisterSetinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.submitUserInfoV2();
    }
}
