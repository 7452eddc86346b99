package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * Dialog button handler that finishes the QuestionsActivityNext, whichever button was pressed.
 */
class NextExitClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    NextExitClickListener(QuestionsActivityNext paramQuestionsActivityNext) {
        this.activity = paramQuestionsActivityNext;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.finish();
    }
}
