/*
 * Dialog button handler with the same steps as QuizFinishClickListener: it cancels the dialog,
 * then finishes the timer's quiz activity.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class QuizFinishDialogListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext.QuizCountDownTimer timer;

    QuizFinishDialogListener(QuestionsActivityNext.QuizCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        timer.activity.finish();
    }
}
