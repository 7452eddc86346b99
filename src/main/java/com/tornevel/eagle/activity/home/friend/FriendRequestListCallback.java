/*
 * Fills the friend-request screen's list from a response parsed into AddFriendInitBean, showing
 * the empty view instead when the list holds no requests.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

import com.tornevel.eagle.adapter.FriendListAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AddFriendInitBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class FriendRequestListCallback extends StringCallback {
    // 外部类成员
    final FriendRequestActivity activity;

    FriendRequestListCallback(final FriendRequestActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        // 开始解析
        Gson gson = new Gson();
        AddFriendInitBean result = gson.fromJson(t, AddFriendInitBean.class);

        // 如果没有好友请求
        if (result.friends.size() < 1) {
            activity.friendsList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // The adapter is stored as applyAdapter and attached even when the list is empty. The
        // parsed result is not kept on the activity; only its friends list survives, through the
        // adapter.
        activity.applyAdapter = new FriendListAdapter(activity, result.friends, 3);
        activity.friendsList.setAdapter(activity.applyAdapter);
    }
}
