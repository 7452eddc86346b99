/*
 * Negative-button handler for the add-friend dialog; onClick is empty, so pressing it only closes
 * the dialog and nothing is sent.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AddFriendReceiver receiver;

    CancelClickListener(AddFriendReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
