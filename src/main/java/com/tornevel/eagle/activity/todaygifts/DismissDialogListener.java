/*
 * Click listener that cancels the lottery result dialog built by GiftsSensorHandler. That dialog
 * is non-cancelable, so back presses do not close it and this button does.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final GiftsSensorHandler handler;
    private final AlertDialog dialog;

    DismissDialogListener(GiftsSensorHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
