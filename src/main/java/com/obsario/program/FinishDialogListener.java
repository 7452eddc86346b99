/*
 * Button handler for the error-code dialog: a click finishes the activity held by the runnable
 * that built it, reached through that runnable's field.
 */
package com.obsario.program;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final ErrorCodeDialogRunnable errorCodeDialogRunnable;

    FinishDialogListener(ErrorCodeDialogRunnable errorCodeDialogRunnable) {
        this.errorCodeDialogRunnable = errorCodeDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorCodeDialogRunnable.tingjianlaActivity.finish();
    }
}
