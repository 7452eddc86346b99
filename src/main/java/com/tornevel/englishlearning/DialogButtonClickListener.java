/*
 * Passes the clicked view straight to the caller's DialogClickListener. Closing the dialog is left
 * to that listener.
 */
package com.tornevel.englishlearning;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    private final CustomDialog.DialogClickListener clickListener;
    DialogButtonClickListener(CustomDialog ds, CustomDialog.DialogClickListener ep)
    {
        dialog = ds;
        clickListener = ep;
    }

    @Override
    public void onClick(View view) {
        clickListener.onButtonClick(view);

    }
}
