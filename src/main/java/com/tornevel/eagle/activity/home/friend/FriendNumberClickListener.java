/*
 * Opens the search-by-token screen from the add-friend screen, passing the inviter code from the
 * loaded initBean.
 */
package com.tornevel.eagle.activity.home.friend;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class FriendNumberClickListener implements View.OnClickListener {
    // 外部类成员
    final AddFriendActivity activity;

    FriendNumberClickListener(final AddFriendActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 日志统计
        LogUtils.reportControl(activity, "klj-27-AddFriends-0-area-t-FriendNumber");

        Bundle bundle = new Bundle();
        // initBean must be non-null here, which holds once AddFriendInitCallback has parsed the
        // initial response.
        bundle.putString("inviter_code", activity.initBean.inviterCode);
        activity.jumpActivity(AddFriendByTokenActivity.class, bundle);

    }
}
