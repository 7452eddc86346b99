/*
 * Loads the free-question set for StoneActivity: onStart shows a loading dialog, and onSuccess4
 * passes the body to a QuestionParseThread, which parses and stores it off this thread and reports
 * through the activity's handler. onFinish does nothing, so the dialog is not closed here.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.dialog.LoadingDialog;
import com.tornevel.eagle.net.ActivityCallback;
import com.google.gson.Gson;

class QuestionLoadCallback extends ActivityCallback {

    final StoneActivity activity3;
    private final long lastUpdateTime;
    private final Gson gson;

    QuestionLoadCallback(StoneActivity activity, NetBaseActivity baseActivity, long lastUpdateTime, Gson gson) {
        super(baseActivity);
        this.activity3 = activity;
        this.lastUpdateTime = lastUpdateTime;
        this.gson = gson;
    }

    @Override
    public void onStart() {
        if (activity3.loadingDialog2 == null) {
            // A lastUpdateTime of 0 picks the first-load text and any other value the update text;
            // the dialog is built once and reused.
            String message = lastUpdateTime == 0 ? "正在加载题目，请稍等" : "正在更新题目，请稍等";
            activity3.loadingDialog2 = new LoadingDialog(activity3, "提示", message);
        }
        if (activity3 != null && !activity3.isFinishing()) {
            activity3.loadingDialog2.show();
        }
    }

    @Override
    public void onSuccess4(String content) {
        final QuestionParseThread questionParseThread = new QuestionParseThread(this, gson, content);
        questionParseThread.start();
    }

    @Override
    public void onFinish() {

    }
}
