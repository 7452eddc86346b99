package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {
    final QuestionsActivity.QuestionTimer owner;

    ExitDialogOkListener(QuestionsActivity.QuestionTimer paramQuestionTimer) {
        this.owner = paramQuestionTimer;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The dialog is cancelled first, so it closes before its activity goes away.
        paramDialogInterface.cancel();
        this.owner.activity.finish();
    }
}
