/*
 * Finishes the follow-up activity whatever button index arrives, and leaves the dialog to itself.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NextLeaveClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    NextLeaveClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
