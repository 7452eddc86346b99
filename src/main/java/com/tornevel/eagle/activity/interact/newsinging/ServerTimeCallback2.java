package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.callback.DialogMessageCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Callback for getting server time. */
class ServerTimeCallback2 extends StringCallback {
    final NewhudongQuestionsActivity activity;

    ServerTimeCallback2(NewhudongQuestionsActivity newhudongQuestionsActivity,
            DialogMessageCallback callback) {
        super(callback);
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void onSuccess2(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // serverTime2 is the stored end time and currentTime the server's current time, both
            // in milliseconds.
            long rockTime = PreferenceUtil.getLong2("serverTime2");
            long startTime = obj.optLong("currentTime");
            activity.timeLeft = startTime;
            // Adds 16 hours, 4 plus 12, or 57,600,000 ms, to the gap between end time and now.
            activity.startTime = rockTime - activity.timeLeft+4*3600*1000+12*3600*1000;
            // At or past the end time the day's interaction is over; otherwise message 0 goes to
            // timeoutHandler.
            if (rockTime <= activity.timeLeft) {
                activity.show("今天直播互动结束，明天再来吧！");
            } else {
                activity.timeoutHandler.sendEmptyMessage(0);
            }
        } catch (JSONException e) {
            // An unparseable response shows a busy message and sends nothing.
            activity.show("服务器繁忙，请稍后再试！");
            e.printStackTrace();
        }
    }

}
