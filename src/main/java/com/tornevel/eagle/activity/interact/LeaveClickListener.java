/*
 * Finishes the question activity whatever button index arrives, without touching the dialog
 * itself.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class LeaveClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity activity;

    LeaveClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
