/*
 * Closes the daily-question screen: it cancels its progress dialog first and then finishes the
 * EveryQuestionsActivity it holds.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 每日一题 关闭事件
 */
class EveryQuestionsCloseListener implements View.OnClickListener {

    final EveryQuestionsActivity activity;

    EveryQuestionsCloseListener(EveryQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.cancel();
        activity.finish();
    }
}
