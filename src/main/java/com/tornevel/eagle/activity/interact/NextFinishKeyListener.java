/*
 * Finishes the follow-up activity on any key event the dialog sends, regardless of key code, and
 * returns false to leave the event unconsumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NextFinishKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextFinishKeyListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
