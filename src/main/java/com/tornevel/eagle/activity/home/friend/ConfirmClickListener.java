/*
 * Positive-button handler for the add-friend dialog. It reads the typed message and forwards it,
 * with the invitee id, to applyToAddFriend on the AddFriendActivity held by the receiver.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.DialogInterface;
import android.widget.EditText;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AddFriendReceiver receiver;
    private final EditText inputView;
    private final String defaultMessage;
    private final String inviteeId;

    ConfirmClickListener(AddFriendReceiver receiver, EditText inputView, String defaultMessage, String inviteeId) {
        this.receiver = receiver;
        this.inputView = inputView;
        this.defaultMessage = defaultMessage;
        this.inviteeId = inviteeId;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String applyMsg = inputView.getText().toString();
        // Blank input sends the default greeting instead, so leaving the box empty sends the hint
        // text. A single space is not equal to "" and is sent as is.
        applyMsg = applyMsg.equals("") ? defaultMessage : applyMsg;
        receiver.activity.applyToAddFriend(inviteeId, applyMsg);
    }
}
