/*
 * Receives a broadcast carrying a friend request's rowId, key and inviterId extras and hands all
 * three to the request screen's confirmFriend.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FriendRequestReceiver extends BroadcastReceiver {
    // 外部类成员
    final FriendRequestActivity activity;

    FriendRequestReceiver(final FriendRequestActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any missing extra arrives as null, since getStringExtra returns null for an absent key.
        String rowId = intent.getStringExtra("rowId");
        String key = intent.getStringExtra("key");
        String inviterId = intent.getStringExtra("inviterId");

        activity.confirmFriend(rowId, key, inviterId);
    }
}
