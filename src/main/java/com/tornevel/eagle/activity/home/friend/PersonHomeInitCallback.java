/*
 * Parses the person-home response into the activity's otherUserInfo and has the activity render it
 * with bindUserInfo.
 */
package com.tornevel.eagle.activity.home.friend;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.OtherUserInfo;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class PersonHomeInitCallback extends StringCallback {
    // 外部类成员
    final PersonHomeActivity activity;

    PersonHomeInitCallback(final PersonHomeActivity activity, DialogMessageCallback context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        // A new Gson is built for each response. The parse replaces any earlier otherUserInfo
        // rather than merging into it.
        Gson gson = new Gson();
        // bindUserInfo() runs only after otherUserInfo holds the newly parsed profile.
        activity.otherUserInfo = gson.fromJson(t, OtherUserInfo.class);

        // 渲染视图
        activity.bindUserInfo();
    }
}
