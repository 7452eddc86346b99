/*
 * Runs once the server accepts the phone number and forwards to RegistervalidateActivity. The
 * typed phone is added to the incoming intent's extras, or to a new Bundle if there are none. An
 * analytics event is logged and RegisterActivity finishes.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.umeng.analytics.MobclickAgent;

class RegisterCallback extends BaseJsonCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {

        // Reusing the incoming extras passes on whatever this screen was started with, alongside
        // the phone.
        Bundle bundle = activity.getIntent().getExtras();
        if(bundle == null)
            bundle = new Bundle();
        bundle.putString("phone", activity.phoneEdit.getText().toString());
        MobclickAgent.onEvent(activity, "fillInPhoneEnd");
        activity.jumpWithExtras(RegistervalidateActivity.class, bundle);
        activity.finish();
    }
}
