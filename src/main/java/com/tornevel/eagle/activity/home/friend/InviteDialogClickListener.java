/*
 * Opens a dialog asking for the message to send with a friend request to the shown user. Its OK
 * handler receives the text box, the default message and the invitee id, and its cancel handler
 * does nothing.
 */
package com.tornevel.eagle.activity.home.friend;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tornevel.eagle.common.PreferenceUtil;

class InviteDialogClickListener implements View.OnClickListener {
    // 外部类成员
    final FriendByTokenActivity activity;

    InviteDialogClickListener(final FriendByTokenActivity activity) {
        // 外部类赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Captured now, so the request goes to this invitee even if friendInfo changes while the
        // dialog is open.
        final String inviteeId = activity.friendInfo.inviteeId;
        final EditText inputView = new EditText(activity);

        // The box starts empty and shows the default message only as a hint, so
        // InviteDialogOkListener gets an empty string unless the user types.
        inputView.setText("");
        // 请求提示信息
        final String defaultMessage = "我是"
                + PreferenceUtil.getStringWithDefault("nickName", "")
                + "，请和我做朋友吧！";
        inputView.setHint(defaultMessage);
        inputView.setMinLines(1);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("添加好友")
                .setView(inputView)
                .setPositiveButton("确定", new InviteDialogOkListener(InviteDialogClickListener.this, inputView, defaultMessage, inviteeId))
                .setNegativeButton("取消", new InviteDialogCancelListener(InviteDialogClickListener.this)).show();
    }
}
