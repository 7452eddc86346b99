/*
 * Opens the friend-request screen from the my-friends screen, first saving the loaded applyTime so
 * the request bubble can be turned off.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class FriendRequestsClickListener implements View.OnClickListener {
    // 外部类成员
    final MyFriendsActivity activity;

    FriendRequestsClickListener(final MyFriendsActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 日志统计
        LogUtils.reportControl(activity, "klj-27-AddFriends-0-area-t-FriendRequests");

        // 重置气泡
        PreferenceUtil.putLong("applyTime", activity.secondInitBean.applyTime);

        // secondInitBean must be loaded before this click. MyFriendsInitCallback hides the bubble
        // on a later load whose applyTime still equals the value saved here.
        activity.jumpActivityForResult(FriendRequestActivity.class, 991);
    }
}
