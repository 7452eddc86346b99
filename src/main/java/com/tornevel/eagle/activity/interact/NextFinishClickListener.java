/*
 * Finishes the follow-up activity whatever button index is passed, without cancelling or
 * dismissing the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NextFinishClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    NextFinishClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
