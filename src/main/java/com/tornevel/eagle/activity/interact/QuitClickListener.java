package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * Dialog button handler that finishes the QuestionsActivity regardless of which button fired.
 */
class QuitClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity activity;

    QuitClickListener(QuestionsActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.finish();
    }
}
