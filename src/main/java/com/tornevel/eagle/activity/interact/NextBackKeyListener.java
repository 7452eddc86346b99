/*
 * Finishes the follow-up activity on any key event from the dialog, whatever the key code, and
 * returns false so the event is not consumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NextBackKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextBackKeyListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
