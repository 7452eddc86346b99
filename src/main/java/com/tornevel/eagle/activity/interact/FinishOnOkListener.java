/*
 * OK handler for the no-question dialog shown by QuestionsLoadCallback; it finishes the owning
 * activity.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class FinishOnOkListener implements DialogInterface.OnClickListener {

    final QuestionsLoadCallback owner;

    FinishOnOkListener(QuestionsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity. finish();
    }

}
