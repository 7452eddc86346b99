/*
 * Opens a tapped friend's like wall in MyOptWallActivity, titled with the friend's nickname, but
 * only for a logged-in user. Otherwise the tap does nothing.
 */
package com.tornevel.eagle.activity.home.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.common.PreferenceUtil;

class FriendWallItemClickListener implements AdapterView.OnItemClickListener {
    // 外部类成员
    final MyFriendsActivity activity;

    FriendWallItemClickListener(final MyFriendsActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isLogined()) {
            Bundle bundle = new Bundle();

            // 获取相应页面的路由
            String prefix = PreferenceUtil.getString2("html5UrlPrex");
            String urlFormat = prefix + "%s";
            // With a stored prefix P, the URL becomes PfriendLikeWall, and the friend's uid is
            // then appended as ?fid=, giving for example PfriendLikeWall?fid=42.
            String url = String.format(urlFormat, "friendLikeWall");

            // 传递链接到一个公用的浏览器
            bundle.putString("title", activity.initBean.friends.get(position).nickName);
            // position indexes initBean.friends directly, so the list must have no header rows
            // and must keep the adapter's order.
            bundle.putString("url", url + "?fid=" + activity.initBean.friends.get(position).uid);

            activity.jumpActivityWithBundle(MyOptWallActivity.class, bundle);
        }
    }
}
