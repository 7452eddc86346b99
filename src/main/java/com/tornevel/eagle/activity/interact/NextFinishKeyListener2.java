package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Any key event reaching the dialog finishes the QuestionsActivityNext; returning false does not
 * consume it.
 */
class NextFinishKeyListener2 implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextFinishKeyListener2(QuestionsActivityNext paramQuestionsActivityNext) {
        this.activity = paramQuestionsActivityNext;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
