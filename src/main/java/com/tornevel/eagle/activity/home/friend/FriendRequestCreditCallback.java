/*
 * Handles a response on the friend-request screen. When the response reports success, it hides the
 * request list and shows the empty view. Invalid JSON shows an error message instead.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FriendRequestCreditCallback extends StringCallback {
    // 外部类成员
    final FriendRequestActivity activity;

    FriendRequestCreditCallback(final FriendRequestActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject object = new JSONObject(t);
            String credit = object.optString("currentCredit", "");
            // A missing success key counts as success, so {} also empties the screen. With success
            // false, the views stay as they are.
            boolean success = object.optBoolean("success", true);

            if (success) {
                activity.friendsList.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
