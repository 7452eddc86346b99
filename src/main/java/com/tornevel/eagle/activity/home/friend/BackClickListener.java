/*
 * Makes a view's click act like the system back key on the my-friends screen by calling the
 * activity's onBackPressed.
 */
package com.tornevel.eagle.activity.home.friend;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    // 外部类成员
    final MyFriendsActivity activity;

    BackClickListener(final MyFriendsActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
