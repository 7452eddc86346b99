/*
 * Shows a message when an offline event sign-up succeeds; the reply body is not read. Only onData
 * is overridden, so other outcomes follow the StringCallback base.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class OfflineSignupCallback extends StringCallback {
    final OfflineActivity activity;

    OfflineSignupCallback(OfflineActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String json) {
        activity.show("报名成功！");
    }
}
