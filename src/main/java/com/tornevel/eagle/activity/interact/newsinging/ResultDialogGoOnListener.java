/*
 * Go-on button on a wrong-answer result: cancels the result dialog first and then asks the
 * activity to requestCreditCard.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class ResultDialogGoOnListener implements View.OnClickListener {

    final NewQuestionsHandler handler;

    ResultDialogGoOnListener(NewQuestionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.alertDialog.cancel();
        handler.activity.requestCreditCard();
    }

}
