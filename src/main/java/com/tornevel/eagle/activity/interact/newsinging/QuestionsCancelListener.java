/*
 * Cancel click on the question screen: closes loadingDialog, stops the timer only while
 * timerRunning is true, sets canAnswer to false, and shows a failed result through
 * showResult(false, "", ""), in that order.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class QuestionsCancelListener implements View.OnClickListener {

    final NewQuestionsActivity activity;

    QuestionsCancelListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.cancel();
        if (activity.timerRunning) {
            activity.timer.cancel();
        }
        activity.canAnswer = false;
        activity.showResult(false, "", "");
    }
}
