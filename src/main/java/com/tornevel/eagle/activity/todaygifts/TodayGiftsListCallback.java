/*
 * Network callback for the today's gifts list: on success it parses the JSON body into a
 * TodayGiftsListBean, stores it on the activity and posts message 1 to the activity's handler.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.os.Message;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.TodayGiftsListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class TodayGiftsListCallback extends StringCallback {
    final TodayGiftsActivity activity;

    TodayGiftsListCallback(TodayGiftsActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String s) {
        Log.e("result1", s);
        Gson gson = new Gson();
        // listBean is assigned before the message is sent, so handleMessage always finds the
        // parsed data.
        activity.listBean = gson.fromJson(s, TodayGiftsListBean.class);

        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
