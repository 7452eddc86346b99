/*
 * Decides whether StoneActivity must refresh its free questions. When the server's lastUpdateTime
 * is newer than the stored one, it starts requestFreeQuestions with the stored time; otherwise it
 * opens FreeLevelslistActivity directly. The base onFinish is called in both branches.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.TimeBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class UpdateTimeCallback extends StringCallback {

    final StoneActivity activity;

    UpdateTimeCallback(StoneActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String content) {
        final Gson gson = new Gson();
        TimeBean timeBean = gson.fromJson(content, TimeBean.class);
        final long lastUpdateTime = PreferenceUtil.getLong2("lastUpdateTime");
        // E.g. a stored 100 and a server 150 trigger a reload; equal values open the list.
        if (timeBean.lastUpdateTime > lastUpdateTime) {
            super.onFinish();
            activity.requestFreeQuestions(gson, lastUpdateTime);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, FreeLevelslistActivity.class);
            activity.startActivity(intent);
            super.onFinish();
        }
    }
}
