/*
 * Handles the cancel button of the add-friend message dialog.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.DialogInterface;

class InviteDialogCancelListener implements DialogInterface.OnClickListener {
    // 外部类成员
    final InviteDialogClickListener activity;

    InviteDialogCancelListener(final InviteDialogClickListener activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    /**
     * The body is empty, so pressing cancel has no effect beyond the dialog's own dismissal.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
