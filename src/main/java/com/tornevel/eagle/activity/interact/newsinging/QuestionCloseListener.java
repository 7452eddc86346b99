/*
 * Closes the question screen after dismissing its loading dialog.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/** Click listener for close button in question screen. */
class QuestionCloseListener implements View.OnClickListener {
    final NewhudongQuestionsActivity activity;

    QuestionCloseListener(NewhudongQuestionsActivity newhudongQuestionsActivity) {
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.cancel();
        // The timer is cancelled only when timerRunning is set; the screen finishes in either
        // case.
        if(activity.timerRunning){
            activity.timer.cancel();
        }
        activity.finish();
    }
}
