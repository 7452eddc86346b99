/*
 * Ends a challenge as failed: it cancels the current dialog, stops the timer if timerStarted says
 * one runs, and shows the failure result.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 挑战失败
 */
class ChallengeFailListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    ChallengeFailListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.cancel();
        if (activity.timerStarted) {
            activity.timer.cancel();
        }
        activity.showResult(true, "挑战失败!", "");
    }
}
