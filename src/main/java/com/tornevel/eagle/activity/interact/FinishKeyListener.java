/*
 * Any dialog key event, press or release, finishes the question activity; returning false leaves
 * the event unconsumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FinishKeyListener implements DialogInterface.OnKeyListener {
    final QuestionsActivity activity;

    FinishKeyListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.activity.finish();
        return false;
    }
}
