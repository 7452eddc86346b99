/*
 * Handles the reply after a password is submitted in RegisterSetpassActivity, taking one of two
 * paths set by resetMode. In reset mode it shows a message and returns to LoginActivity. Otherwise
 * it stores the child id, phone and password under several preference keys and flags registration
 * as unfinished. It then forwards the received extras plus phone and password to
 * RegisterSetinfoActivity.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.google.gson.Gson;

class RegisterSetpassCallback extends StringCallback {
	final RegisterSetpassActivity activity;
	/**
	 * Fixed at construction; true takes the password-change path and false continues registration.
	 */
	private final boolean resetMode;

	RegisterSetpassCallback(RegisterSetpassActivity activity, DialogMessageCallback dialogMessageCallback, boolean resetMode) {
		super(dialogMessageCallback);
		this.activity = activity;
		this.resetMode = resetMode;
	}

	@Override
	public void onData(String result) {
		Log.e("result11111", result + "");
		if (resetMode) {
			activity.show("密码修改成功，请重新登录");
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task forward and
			// closes the activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Gson gson = new Gson();
			UserBean bean = gson.fromJson(result, UserBean.class);
			PreferenceUtil.putString("childid", bean.getChildId());
			Log.e("childid", bean.getChildid() + "");
			// Starts from the extras this activity was launched with, so keys already present
			// travel to the next screen alongside phone and password.
			Bundle bundle = activity.getIntent().getExtras();
			bundle.putString("phone", activity.getIntent().getStringExtra("phone"));
			bundle.putString("password", activity.secondPasswordEdit.getText().toString());
			// unFinishRegist, phone2 and password2 are written before jumping, so they are already
			// stored when RegisterSetinfoActivity starts.
			PreferenceUtil.putBoolean("unFinishRegist", true);
			PreferenceUtil.putString("phone", activity.getIntent().getStringExtra("phone"));
			PreferenceUtil.putString("phone2", activity.getIntent().getStringExtra("phone"));
			PreferenceUtil.putString("password2", activity.secondPasswordEdit.getText().toString());
			activity.jumpActivity(RegisterSetinfoActivity.class, bundle);
		}
	}
}
