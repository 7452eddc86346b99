/*
 * Restarts the challenge: the result dialog is cancelled before retry() runs, so the retry begins
 * with no dialog on screen.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 再次挑战事件
 */
class ChallengeRetryListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    ChallengeRetryListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.cancel();
        activity.retry();
    }
}
