/*
 * OK handler of the answer-result dialog from AnswerResultCallback; it only sends empty message 0
 * to the activity's handler, which decides what follows.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final AnswerResultCallback owner;

    RetryClickListener(AnswerResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.handler.sendEmptyMessage(0);
    }

}
