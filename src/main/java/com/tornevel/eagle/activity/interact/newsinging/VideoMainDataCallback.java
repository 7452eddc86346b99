/*
 * Parses a successful response body into a NewMusciListBean with Gson and stores it as
 * VideoMainActivity.musicList. It then sends message 0 to activity.handler; the field is set
 * before the message so the handler can read it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class VideoMainDataCallback extends StringCallback {

	final VideoMainActivity activity;

    VideoMainDataCallback(VideoMainActivity activity, DialogMessageCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String result) {

        Log.e("resultgege", result);

        Gson gson = new Gson();

        activity.musicList = gson.fromJson(result, NewMusciListBean.class);

        activity.handler.sendEmptyMessage(0);
    }
}
