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
        if (!activity.answerCorrect) {
            activity.showResultDialog(true, "", "");
        } else {
            if (activity.level != 9) {
                activity.showResultDialog(false, "", "next");
            } else {
                activity.showResultDialog(false, "", "over");
            }
        }
    }
}
