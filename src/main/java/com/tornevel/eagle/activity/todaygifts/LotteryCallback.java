/*
 * StringCallback for the presentLottery request. onSuccess2 parses the reply into a
 * TodayGiftsSensorBean, stores it on the activity and posts message 1 so GiftsSensorHandler builds
 * the result dialog.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.os.Message;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.TodayGiftsSensorBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class LotteryCallback extends StringCallback {
    final GiftsSensorActivity activity;

    LotteryCallback(GiftsSensorActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String data) {
        Log.e("result1", data);
        Gson gson = new Gson();
        // Must be assigned before the message is sent, because handling case 1 reads sensorBean.
        activity.sensorBean = gson.fromJson(data, TodayGiftsSensorBean.class);
        Message msg = new Message();
        msg.what = 1;
        // 发送消息
        activity.handler.sendMessage(msg);
    }
}
