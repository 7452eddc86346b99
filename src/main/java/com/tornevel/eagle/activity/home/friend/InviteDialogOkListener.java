/*
 * Sends the friend request when the dialog's OK button is pressed, using the typed text or, when
 * nothing was typed, the default message.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.DialogInterface;
import android.widget.EditText;

class InviteDialogOkListener implements DialogInterface.OnClickListener {
    // 外部类成员
    final InviteDialogClickListener activity;
    // final成员
    private final EditText inputView;
    private final String inviteeId;
    private final String defaultMessage;

    InviteDialogOkListener(final InviteDialogClickListener activity,
                           final EditText inputView,
                           final String defaultMessage,
                           final String inviteeId) {
        // 外部类成员赋值
        this.activity = activity;
        // 参数赋值
        this.inputView = inputView;
        this.defaultMessage = defaultMessage;
        this.inviteeId = inviteeId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 读取输入框内容
        String msg = inputView.getText().toString();
        // Only an exactly empty string falls back to the default. Text of spaces alone is sent as
        // typed.
        if(msg.equals("")) {
            msg = defaultMessage;
        }

        // The request goes through the FriendByTokenActivity held by the click listener, using the
        // invitee id captured when the dialog opened.
        activity.activity.applyToAddFriend(inviteeId, msg);
    }
}
