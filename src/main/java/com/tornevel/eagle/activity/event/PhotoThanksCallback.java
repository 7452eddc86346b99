/*
 * Shows an acknowledgement message when the request succeeds; the reply body is not read. Only
 * onData is overridden, and the message callback goes to the StringCallback base.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class PhotoThanksCallback extends StringCallback {
    final PhotoActivity activity;

    PhotoThanksCallback(PhotoActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String json) {
        activity.show("非常感谢，我们会尽快处理！");
    }
}
