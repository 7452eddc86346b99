/*
 * Parses the add-friend screen's initial response into the activity's initBean and then shows its
 * friends list. initBean stays on the activity, where FriendNumberClickListener later reads the
 * inviter code from it.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

import com.tornevel.eagle.adapter.FriendListAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AddFriendInitBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class AddFriendInitCallback extends StringCallback {
    // 外部类成员
    final AddFriendActivity activity;

    AddFriendInitCallback(final AddFriendActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        Gson gson = new Gson();
        activity.initBean = gson.fromJson(t, AddFriendInitBean.class);

        // 如果没有好友推荐
        if (activity.initBean.friends.size() < 1) {
            activity.friendsList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // The adapter is attached even when the list is empty. Its last argument is 2 here, while
        // the my-friends and request-list callbacks pass 1 and 3.
        activity.friendsAdapter = new FriendListAdapter(activity, activity.initBean.friends, 2);
        activity.friendsList.setAdapter(activity.friendsAdapter);
    }
}
