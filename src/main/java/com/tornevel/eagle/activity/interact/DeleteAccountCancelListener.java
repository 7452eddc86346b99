/*
 * Negative-button handler for the delete-account prompt. It does nothing, so cancel only closes
 * the alert.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class DeleteAccountCancelListener implements DialogInterface.OnClickListener{
    final DeleteAccountClickListener parent;

    DeleteAccountCancelListener(DeleteAccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
