package com.tornevel.eagle.activity.home.friend;

import android.view.View;

/**
 * Search button handler. All the work, including reading the token, happens in searchFriend().
 */
class TokenSearchClickListener implements View.OnClickListener {
    // 外部类成员
    final AddFriendByTokenActivity activity;

    TokenSearchClickListener(final AddFriendByTokenActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchFriend();
    }
}
