/*
 * Handles the reply to accepting a friend request. On success it may show a toast with the credit
 * gained, then reloads the request list through onData, which calls the activity's loadApplyList.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FriendAcceptedCallback extends StringCallback {
    // 外部类成员
    final FriendRequestActivity activity;

    FriendAcceptedCallback(final FriendRequestActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        // 刷新数据
        activity.loadApplyList();
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject object = new JSONObject(t);
            String credit = object.optString("currentCredit", "");
            // A missing success key counts as success. With success false, nothing is shown and
            // the list is not reloaded.
            boolean success = object.optBoolean("success", true);

            if (success) {
                // 显示吐司
                if (!TextUtils.isEmpty(credit)) {
                    // The toast appears only when currentCredit is non-empty.
                    // {"currentCredit":"5"} shows the text ending in +5, while {"success":true}
                    // alone skips the toast but still reloads.
                    Context context = activity.getApplicationContext();
                    String text = "添加好友成功，星星+" + credit;
                    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                onData(t);
            }

        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
