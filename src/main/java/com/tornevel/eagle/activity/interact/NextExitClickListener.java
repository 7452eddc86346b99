/*
 * For any dialog button, finishes the follow-up activity and leaves the dialog object alone.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class NextExitClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    NextExitClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
