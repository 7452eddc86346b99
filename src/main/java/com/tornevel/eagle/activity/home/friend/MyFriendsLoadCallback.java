/*
 * Handles the main my-friends response. The JSON becomes initBean, and the like-wall bubble is
 * hidden when likeWallDate matches the date saved by LikeWallClickListener. The friend list then
 * gets a new adapter, and finally loadAddFriendInit is called.
 */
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
    public void onData(String t) {
        Gson gson = new Gson();
        activity.initBean = gson.fromJson(t, AddFriendInitBean.class);

        long date = PreferenceUtil.getLong2("likeWallDate");
        // This is an equality test only, so a server date that differs from the saved one in
        // either direction leaves the bubble alone.
        if (activity.initBean.likeWallDate == date) {
            // 关闭气泡
            activity.myUpWallView.setBubbleVisiblility(false);
        }

        // 更新好友列表
        activity.friendsAdapter = new FriendListAdapter(activity, activity.initBean.friends, 1);
        activity.friendsList.setAdapter(activity.friendsAdapter);

        // Called last, after initBean and the adapter are both in place.
        activity.loadAddFriendInit();
    }
}
