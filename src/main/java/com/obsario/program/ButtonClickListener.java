/*
 * Click handler for a button in a ProgressDialogBuilder. It always dismisses the dialog first.
 * Then, only if a listener was supplied, it reports the click with the dialog and the button's
 * which code.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final ProgressDialogBuilder owner;
    final ContentDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;

    ButtonClickListener(ProgressDialogBuilder owner, ContentDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
