package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Finishes the QuestionsActivity on any key event and returns false, leaving the event unconsumed.
 */
class FinishKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    FinishKeyListener(QuestionsActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
