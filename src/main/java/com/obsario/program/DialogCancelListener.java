/*
 * Forwards a dialog cancel to its ProgressTaskLauncher by calling cancel(); the DialogInterface
 * passed in is not used.
 */
package com.obsario.program;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ProgressTaskLauncher owner;

    DialogCancelListener(ProgressTaskLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.cancel();
    }
}
