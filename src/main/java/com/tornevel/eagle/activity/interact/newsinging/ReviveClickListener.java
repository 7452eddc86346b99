/*
 * Revive button handler that closes the result dialog and then calls requestCreditCard on Rock.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/**
 * 复活继续答题
 *
 */
class ReviveClickListener implements View.OnClickListener {
    ReviveClickListener(ResultDialogHandler resultdialoghandler) {
        handler = resultdialoghandler;
    }

    @Override
    public void onClick(View view) {
        handler.activity.dialog.cancel();
        handler.activity.requestCreditCard();
    }

    final ResultDialogHandler handler;
}
