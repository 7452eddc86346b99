/*
 * Clears the activity's dialogShowing flag and then cancels the given dialog. Clearing the flag is
 * what lets a DialogWaitThread spinning on it move on.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final QuestionsActivity activity;

    private final AlertDialog dialog;

    DialogDismissClickListener(QuestionsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialogShowing = false;
        this.dialog.cancel();
    }
}
