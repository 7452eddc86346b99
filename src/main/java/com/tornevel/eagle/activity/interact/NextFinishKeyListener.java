package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Every key event, down or up, finishes the QuestionsActivityNext; returning false leaves it
 * unconsumed.
 */
class NextFinishKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextFinishKeyListener(QuestionsActivityNext paramQuestionsActivityNext) {
        this.activity = paramQuestionsActivityNext;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
