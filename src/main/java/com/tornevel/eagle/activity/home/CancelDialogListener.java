/*
 * Dialog button handler for MyHomeActivity that cancels its own dialog whichever button was
 * pressed.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MyHomeActivity activity;
    CancelDialogListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
