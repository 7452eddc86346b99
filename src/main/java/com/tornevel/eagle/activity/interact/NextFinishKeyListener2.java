/*
 * Any key event from the dialog finishes the follow-up activity, whatever the key; the false
 * result means the event is not consumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NextFinishKeyListener2 implements DialogInterface.OnKeyListener {
    final QuestionsActivityNext activity;

    NextFinishKeyListener2(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
