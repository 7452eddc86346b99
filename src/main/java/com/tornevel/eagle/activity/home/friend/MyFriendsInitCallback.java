/*
 * Parses a second my-friends response into secondInitBean and turns off the friend-request bubble
 * when its applyTime matches the value saved when the request screen was opened.
 */
package com.tornevel.eagle.activity.home.friend;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AddFriendInitBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class MyFriendsInitCallback extends StringCallback {
    // 外部类成员
    final MyFriendsActivity activity;

    MyFriendsInitCallback(final MyFriendsActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        Gson gson = new Gson();
        activity.secondInitBean = gson.fromJson(t, AddFriendInitBean.class);

        long date = PreferenceUtil.getLong2("applyTime");
        // Only equality hides the bubble. Saved 100 and loaded 100 hides it, while loaded 120
        // leaves it as it was.
        if (activity.secondInitBean.applyTime == date) {
            // 关闭气泡
            activity.firendApplyView.setBubbleVisiblility(false);
        }
    }
}
