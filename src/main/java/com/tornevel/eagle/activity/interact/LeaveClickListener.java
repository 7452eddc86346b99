package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * Finishes the QuestionsActivity for every button of the dialog it is attached to.
 */
class LeaveClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity activity;

    LeaveClickListener(QuestionsActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.finish();
    }
}
