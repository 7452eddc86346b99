/*
 * Handles the result of searching for a user by token. A successful reply is parsed into
 * AddFriendByTokenBean and opens FriendByTokenActivity with it, and a failed one shows the
 * server's message in a dialog.
 */
package com.tornevel.eagle.activity.home.friend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AddFriendByTokenBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class TokenSearchCallback extends StringCallback {
    // 外部类成员
    final AddFriendByTokenActivity activity;

    TokenSearchCallback(final AddFriendByTokenActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        // 开始解析
        Gson gson = new Gson();
        AddFriendByTokenBean result = gson.fromJson(t, AddFriendByTokenBean.class);
        Intent intent = new Intent(activity, FriendByTokenActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra under the key AddFriendInit. The title extra is
        // added separately, and putExtras merges the bundle without dropping it because the keys
        // differ.
        bundle.putSerializable("AddFriendInit", result);
        // The title is the token box text read when the reply arrives, not when the search was
        // sent.
        intent.putExtra("title", activity.tokenInput.getText().toString());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Replaces the base handling. onData runs only when "success" is true or absent. Otherwise
     * the server's msg is shown in a dialog.
     */
    @Override
    public void onSuccess(String t) {
        try {
            JSONObject object = new JSONObject(t);
            String msg = object.optString("msg", "");
            boolean success = object.optBoolean("success", true);
            if(success) {
                onData(t);
            } else {
                // A failure with no msg, such as {"success":false}, gives a dialog with an empty
                // message.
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
