/*
 * On a successful password change request, shows the success message and closes
 * ChangePasswordActivity; every other outcome is left to the StringCallback base.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.callback.DialogMessageCallback;

class ChangePasswordCallback extends StringCallback {

    final ChangePasswordActivity activity;
    ChangePasswordCallback(ChangePasswordActivity activity, DialogMessageCallback resultCallback) {
        super(resultCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        activity.show("密码重置成功!");
        activity.finish();
    }
}
