package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Finishes the QuestionsActivityNext on any key event and returns false, so the event is not
 * consumed.
 */
class NextBackKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextBackKeyListener(QuestionsActivityNext paramQuestionsActivityNext) {
        this.activity = paramQuestionsActivityNext;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
