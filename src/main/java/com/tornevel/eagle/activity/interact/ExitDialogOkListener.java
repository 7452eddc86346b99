/*
 * Reached through a QuestionTimer: for any button, cancels the dialog first and then finishes the
 * timer's activity.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {
    final QuestionsActivity.QuestionTimer owner;

    ExitDialogOkListener(QuestionsActivity.QuestionTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.owner.activity.finish();
    }
}
