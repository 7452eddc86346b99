/*
 * Response handler for the account deletion request. On success it closes the settings dialog,
 * then either restores the stored old uid or registers a new user.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class DeleteAccountCallback extends StringCallback {
    final DeleteAccountConfirmListener confirm;

    DeleteAccountCallback(DeleteAccountConfirmListener confirm, DialogMessageCallback callback) {
        super(callback);
        this.confirm = confirm;
    }

    @Override
    public void onSuccess2(String result) {
        confirm.parent.dialog.dismiss();
        confirm.parent.dialog.restoreOrRegister();
    }
}
