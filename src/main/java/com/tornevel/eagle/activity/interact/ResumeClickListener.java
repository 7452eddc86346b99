package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * Button handler that only clears dialogShowing, which ends any DialogWaitThread spin on it.
 */
class ResumeClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity.QuestionTimer owner;

    ResumeClickListener(QuestionsActivity.QuestionTimer paramQuestionTimer) {
        this.owner = paramQuestionTimer;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.activity.dialogShowing = false;
    }
}
