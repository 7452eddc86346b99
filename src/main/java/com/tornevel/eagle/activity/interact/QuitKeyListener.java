package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Any key event, down or up, finishes the QuestionsActivity; returning false does not consume it.
 */
class QuitKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    QuitKeyListener(QuestionsActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        this.activity.finish();
        return false;
    }
}
