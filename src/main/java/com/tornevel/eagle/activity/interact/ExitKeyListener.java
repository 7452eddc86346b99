/*
 * Finishes the question activity on every key event from the dialog, whatever the key code, and
 * returns false so the event passes on.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ExitKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    ExitKeyListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
