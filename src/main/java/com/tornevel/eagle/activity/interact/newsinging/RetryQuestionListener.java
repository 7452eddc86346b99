/*
 * Closes the result dialog, then calls requestCreditCard on the activity held by the result
 * handler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class RetryQuestionListener implements View.OnClickListener {

    private final ResultDialogHandler parentHandler;

    RetryQuestionListener(ResultDialogHandler handler) {
        this.parentHandler = handler;
    }

    @Override
    public void onClick(View v) {
        parentHandler.activity.dialog.cancel();
        parentHandler.activity.requestCreditCard();
    }

}
