package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Every key event reaching the dialog finishes the QuestionsActivity; false keeps the event
 * unconsumed.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    BackKeyListener(QuestionsActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
