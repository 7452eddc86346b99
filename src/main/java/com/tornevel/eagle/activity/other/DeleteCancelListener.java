/*
 * Handles the negative button of the plan-delete confirmation dialog. It only cancels the dialog,
 * so deletePlan is never reached from this path.
 */
package com.tornevel.eagle.activity.other;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener deleteListener;

    DeleteCancelListener(DeleteConfirmClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
