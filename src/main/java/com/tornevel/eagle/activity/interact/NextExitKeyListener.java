/*
 * Every key event from the dialog, press or release, finishes the follow-up activity; false is
 * returned so the event is not consumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NextExitKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextExitKeyListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
