/*
 * Finishes the question activity on any key event from the dialog, both press and release, and
 * returns false so the event is not consumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    BackKeyListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
