/*
 * On a successful code check, forwards this activity's incoming extras plus the typed phone number
 * and verification code to RegisterSetpassActivity through jumpActivity.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class ValidateCodeCallback extends StringCallback {
	final RegistervalidateActivity activity;

	ValidateCodeCallback(RegistervalidateActivity activity, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onData(String result) {
		// The fields are read when the response arrives, so edits made while the request was
		// pending are what get forwarded.
		Bundle bundle = activity.getIntent().getExtras();
		bundle.putString("phone", activity.phoneEdit.getText().toString());
		Log.e("phone", activity.phoneEdit.getText().toString() + "?");
		bundle.putString("validateCode", activity.validateCodeEdit.getText().toString());
		activity.jumpActivity(RegisterSetpassActivity.class, bundle);
	}

}
