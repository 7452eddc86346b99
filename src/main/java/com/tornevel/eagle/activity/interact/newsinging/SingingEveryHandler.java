/*
 * Ignores the message content and calls callAnswerResult based on isrightdui and level. When
 * isrightdui is false it passes true with empty actions. Otherwise it passes false with "next"
 * below level 9 and "over" at level 9.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

/**
 * 按答题结果显示结果对话框的 Handler
 */
class SingingEveryHandler extends Handler {

    final NewSingingEveryActivity activity;

    SingingEveryHandler(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isrightdui) {
            NewSingingEveryActivity.callAnswerResult(activity, true, "", "");
        } else {
            // Example: level 3 passes "next" and level 9 passes "over". SingingNextListener
            // reopens the song screen for "next" and goes to the level screen for any other
            // string.
            if (activity.level != 9) {
                NewSingingEveryActivity.callAnswerResult(activity, false, "", "next");
            } else {
                NewSingingEveryActivity.callAnswerResult(activity, false, "", "over");
            }
        }
    }
}
