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
    public void onSuccess2(String t) {
        Gson gson = new Gson();
        // render() runs only after userInfo holds the newly parsed profile.
        activity.userInfo = gson.fromJson(t, OtherUserInfo.class);

        // 渲染视图
        activity.render();
    }
}
