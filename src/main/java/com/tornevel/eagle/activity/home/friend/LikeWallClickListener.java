/*
 * Opens the user's own like wall in MyOptWallActivity from the my-friends screen, after reporting
 * the tap and saving the loaded likeWallDate.
 */
package com.tornevel.eagle.activity.home.friend;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class LikeWallClickListener implements View.OnClickListener {
    // 外部类成员
    final MyFriendsActivity activity;

    LikeWallClickListener(final MyFriendsActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 日志统计
        LogUtils.reportControl(activity, "klj-27-MyFriends-0-area-t-GivePraiseWall");

        // 记录气泡日期
        PreferenceUtil.putLong("likeWallDate", activity.initBean.likeWallDate);
        // The date is saved before the login check, so it is recorded even when a logged-out tap
        // opens nothing. MyFriendsLoadCallback hides the bubble on a later load whose likeWallDate
        // equals the saved one.
        if (activity.isLogined()) {
            Bundle bundle = new Bundle();

            // 获取相应页面的路由
            String prefix = PreferenceUtil.getString2("html5UrlPrex");
            String urlFormat = prefix + "%s";
            String url = String.format(urlFormat, "myLikeWall");

            // 传递链接到一个公用的浏览器
            bundle.putString("title", "我的点赞墙");
            bundle.putString("url", url);

            activity.jumpActivityWithBundle(MyOptWallActivity.class, bundle);
        }
    }
}
