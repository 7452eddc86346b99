package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;

/**
 * Worker thread that closes its dialog once dialogShowing turns false. It never ends while the
 * flag stays true.
 */
class DialogWaitThread extends Thread {
    final QuestionsActivity activity;

    private final AlertDialog dialog;

    DialogWaitThread(QuestionsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Spins until the activity clears its dialog flag, then closes the dialog.
        while (this.activity.dialogShowing);
        // cancel is called from this worker thread, not from the UI thread.
        this.dialog.cancel();
    }
}
