/*
 * For any button of its dialog, finishes the follow-up activity and does nothing to the dialog
 * itself.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NextFinishClickListener2 implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    NextFinishClickListener2(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
