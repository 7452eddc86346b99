package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/**
 * 挑战失败的监听器
 */
class ChallengeFailListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    ChallengeFailListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    /**
     * The timer is cancelled only while running. canAnswer is cleared before showResult because
     * CreditUpdateCallback reads it.
     */
    @Override
    public void onClick(View v) {
        activity.loadingDialog.cancel();
        if (activity.timerRunning)
            activity.timer.cancel();
        activity.canAnswer = false;
        activity.showResult(false, "挑战失败!", "");
    }

}
