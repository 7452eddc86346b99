/*
 * Cancel-button handler for the "bind phone first" dialog. It only dismisses the dialog and leaves
 * the award button as it was.
 */
package com.tornevel.eagle.activity.invitation;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final HowInviteGotAwardHandler handler;

    DismissClickListener(HowInviteGotAwardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
