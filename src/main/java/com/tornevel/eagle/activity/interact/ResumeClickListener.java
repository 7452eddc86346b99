/*
 * Reached through a QuestionTimer: only clears the timer activity's dialogShowing flag and does
 * not finish the activity.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class ResumeClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity.QuestionTimer owner;

    ResumeClickListener(QuestionsActivity.QuestionTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.dialogShowing = false;
    }
}
