/*
 * Handles the reply to sending a friend request from the token-search result screen. A clean
 * success shows a confirmation and, through onData, replaces the add-request view with the
 * already-added view. Any other reply shows the server's msg in a dialog.
 */
package com.tornevel.eagle.activity.home.friend;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FriendRequestSendCallback extends StringCallback {
    // 外部类成员
    final FriendByTokenActivity activity;

    FriendRequestSendCallback(final FriendByTokenActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        activity.addApplyView.setVisibility(View.GONE);
        activity.alreadyAddedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String t) {
        JSONObject object = null;
        try {
            object = new JSONObject(t);
            String msg = object.optString("msg", "");
            boolean success = object.optBoolean("success", true);
            // Both conditions are needed. {"success":true,"msg":"x"} opens a dialog with x and
            // leaves the views unchanged, and {"success":false} opens a dialog with an empty
            // message.
            if (success && TextUtils.isEmpty(msg)) {
                activity.show("好友请求发送成功");
                onData(t);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle("").setMessage(msg)
                        .setPositiveButton("确定", null).show();
            }
        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
