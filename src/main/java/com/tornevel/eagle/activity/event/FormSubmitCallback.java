/*
 * After a form submission succeeds, shows a confirmation, returns RESULT_OK to the calling
 * activity and closes the form.
 */
package com.tornevel.eagle.activity.event;

import android.app.Activity;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class FormSubmitCallback extends StringCallback {
    final FormActivity activity;

    FormSubmitCallback(FormActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String json) {
        activity.show("提交成功!");
        // setResult has to come before finish so the caller receives RESULT_OK in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
