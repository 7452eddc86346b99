/*
 * Dialog button handler for the quiz timer. It cancels the dialog, then finishes the activity
 * owned by the timer.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class QuizFinishClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext.QuizCountDownTimer timer;

    QuizFinishClickListener(QuestionsActivityNext.QuizCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        timer.activity.finish();
    }
}
