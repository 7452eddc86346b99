/*
 * Forwards a dialog button tap to an optional DialogInterface listener after closing the dialog.
 * The dialog is dismissed before the listener runs, so the listener sees an already closed dialog,
 * and the stored which value tells it which button was pressed.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final DialogBuilder controller;
    final ContentDialog dialog;
    final int which;
    final DialogInterface.OnClickListener listener;

    DialogButtonClickListener(DialogBuilder controller, ContentDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.controller = controller;
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and happens even when no listener was given.
        dialog.dismiss();
        if (null != listener) {
            listener.onClick(dialog, which);
        }
    }
}
