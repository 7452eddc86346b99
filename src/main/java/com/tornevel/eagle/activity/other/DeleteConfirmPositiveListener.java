/*
 * Handles the positive button of the delete confirmation. It closes the dialog, then starts
 * deleting the plan through the menu activity held by the originating click listener.
 */
package com.tornevel.eagle.activity.other;

import android.content.DialogInterface;

class DeleteConfirmPositiveListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener deleteListener;

    DeleteConfirmPositiveListener(DeleteConfirmClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        deleteListener.activity.deletePlan();
    }
}
