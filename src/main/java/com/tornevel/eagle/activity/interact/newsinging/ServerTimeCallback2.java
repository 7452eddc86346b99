/*
 * Decides whether today's live interaction is still open by comparing the stored end time
 * "serverTime2" with the server's currentTime. If it is still open, the remaining gap goes to the
 * timer.
 */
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
            long rockTime = PreferenceUtil.getLong2("serverTime2");
            // A missing currentTime reads as 0, so any positive end time counts as still open.
            long startTime = obj.optLong("currentTime");
            activity.timeLeft = startTime;
            // The gap between end time and now; the timer shows it as a GMT clock time.
            activity.startTime = rockTime - activity.timeLeft;
            // For example, an end time of 5000 and a currentTime of 3000 give a startTime of 2000
            // and send message 0. Equal values show the ended message instead.
            if (rockTime <= activity.timeLeft) {
                activity.show("今天直播互动结束，明天再来吧！");
            } else {
                activity.timeoutHandler.sendEmptyMessage(0);
            }
        } catch (JSONException e) {
            // A malformed response shows the busy message and starts nothing.
            activity.show("服务器繁忙，请稍后再试！");
            e.printStackTrace();
        }
    }

}
