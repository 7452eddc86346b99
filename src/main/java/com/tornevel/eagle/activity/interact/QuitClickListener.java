/*
 * Finishes the question activity for any dialog button, without acting on the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivity activity;

    QuitClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
