/*
 * Opens the add-friend screen from the my-friends screen when its button is tapped, after
 * reporting the tap.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class AddFriendsClickListener implements View.OnClickListener {
    // 外部类成员
    final MyFriendsActivity activity;

    AddFriendsClickListener(final MyFriendsActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 日志统计
        LogUtils.reportControl(activity, "klj-27-MyFriends-0-area-t-AddFriends");
        // Request code 889 differs from the 991 that FriendRequestsClickListener uses.
        activity.jumpActivityForResult(AddFriendActivity.class, 889);
    }
}
