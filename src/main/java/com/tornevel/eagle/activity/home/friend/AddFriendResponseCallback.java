/*
 * Reports the outcome of a friend request as a centered long toast, with the text chosen by the
 * response's success flag. A body that is not valid JSON shows an error message through the
 * activity instead.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AddFriendResponseCallback extends StringCallback {
    // 外部类成员
    final AddFriendActivity activity;

    AddFriendResponseCallback(final AddFriendActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject object = new JSONObject(t);
            // A missing success key counts as success, so {} gives the success text and
            // {"success":false} gives the failure text.
            boolean success = object.optBoolean("success", true);
            Context context = activity.getApplicationContext();
            String text = success ? "好友请求发送成功" : "好友请求发送失败";
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
