/*
 * Handles the reply to the friend request sent from PersonHomeActivity. onData shows the
 * send-success message through the activity and ignores the response text. The
 * DialogMessageCallback is handed on to StringCallback.
 */
package com.tornevel.eagle.activity.home.friend;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class PersonHomeApplyCallback extends StringCallback {

    final PersonHomeActivity activity;

    PersonHomeApplyCallback(PersonHomeActivity activity, DialogMessageCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String result) {
        activity.show(activity.getString(R.string.sendAddFirendMsgSuccess));
    }
}
