package com.tornevel.eagle.activity.home.friend;

import com.tornevel.eagle.adapter.FriendListAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AddFriendInitBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class MyFriendsLoadCallback extends StringCallback {
    // 外部类成员
    final MyFriendsActivity activity;

    MyFriendsLoadCallback(final MyFriendsActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String t) {
        Gson gson = new Gson();
        activity.friendInfo = gson.fromJson(t, AddFriendInitBean.class);

        // Same rule as the request bubble: it is hidden only when the stored likeWallDate equals
        // the server's.
        long date = PreferenceUtil.getLong2("likeWallDate");
        if (activity.friendInfo.likeWallDate == date) {
            // 关闭气泡
            activity.likeBubble.setBubbleVisiblility(false);
        }

        // 更新好友列表
        activity.friendAdapter = new FriendListAdapter(activity, activity.friendInfo.friends, 1);
        activity.listView.setAdapter(activity.friendAdapter);

        // Called last, after friendInfo and the adapter are both in place.
        activity.refreshView();
    }
}
