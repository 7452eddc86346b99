/*
 * Click handler that clears the activity's resultDialogShowing flag, then cancels the dialog.
 * Clearing the flag is what lets a ResultDialogWaitThread loop end.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;

class ResultDialogDismissListener implements View.OnClickListener {
    final QuestionsActivityNext activity;
    private final AlertDialog dialog;

    ResultDialogDismissListener(QuestionsActivityNext activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialogShowing = false;
        dialog.cancel();
    }
}
