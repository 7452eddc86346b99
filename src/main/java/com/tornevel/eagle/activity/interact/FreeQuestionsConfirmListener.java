/*
 * Confirm button of a free quiz dialog: pressing it calls the activity's submitResult, whatever
 * button id is passed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * 对话框确认事件
 */
class FreeQuestionsConfirmListener implements DialogInterface.OnClickListener {
    final FreeQuestionsActivity activity;

    FreeQuestionsConfirmListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.submitResult();
    }
}
