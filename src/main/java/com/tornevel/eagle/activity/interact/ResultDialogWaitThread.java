/*
 * Background thread that spins until the activity's resultDialogShowing flag turns false, then
 * cancels the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;

class ResultDialogWaitThread extends Thread {
    final QuestionsActivityNext activity;
    private final AlertDialog dialog;

    ResultDialogWaitThread(QuestionsActivityNext activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The flag is re-read on every pass with no sleep; the loop ends only once other code
        // clears it.
        while (activity.resultDialogShowing) {
            continue;
        }
        dialog.cancel();
    }
}
