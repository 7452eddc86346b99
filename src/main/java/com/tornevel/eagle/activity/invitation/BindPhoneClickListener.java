/*
 * Confirm-button handler for the "bind phone first" dialog that HowInviteGotAwardHandler shows: it
 * closes the dialog and opens the phone-binding screen from HowInviteActivity.
 */
package com.tornevel.eagle.activity.invitation;

import android.content.DialogInterface;

import com.tornevel.eagle.activity.login.BindPhoneActivity;

class BindPhoneClickListener implements DialogInterface.OnClickListener {
    final HowInviteGotAwardHandler handler;

    BindPhoneClickListener(HowInviteGotAwardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Request code 123 is the value HowInviteActivity.onActivityResult checks before it reads
        // the bound phone number from the result.
        handler.activity.jumpActivityForResult(BindPhoneActivity.class, 123);
    }
}
