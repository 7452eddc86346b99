/*
 * Ends answering by finishing the free quiz activity only; no dialog is cancelled and nothing is
 * submitted or charged.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 结束答题
 */
class FinishClickListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    FinishClickListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
