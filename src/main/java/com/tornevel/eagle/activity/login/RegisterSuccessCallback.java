/*
 * Handles the login that follows registration. It stores the new user fields and the previous uid,
 * shows a success message, opens MainActivity, broadcasts the LOGIN action and finishes
 * RegisterSetinfoActivity.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class RegisterSuccessCallback extends StringCallback {

	final RegisterSetinfoActivity activity;
	private final String oldUid;

	RegisterSuccessCallback(RegisterSetinfoActivity activity,
			DialogMessageCallback client, String oldUid) {
		super(client);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onData(String json) {
		UserBean userBean = new Gson().fromJson(json, UserBean.class);

		PreferenceUtil.putString("uid", userBean.getUid());
		PreferenceUtil.putString("olduid", oldUid);
		PreferenceUtil.putString("childid", userBean.getChildid());
		// Taken from the response, unlike RegisterSetinfoCallback, which always writes false.
		PreferenceUtil.putBoolean("unFinishRegist", userBean.isUnFinishRegist());
		PreferenceUtil.putString("headIcon", userBean.getHeadIcon());

		activity.show("注册成功");
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		// If a MainActivity is already in the task, the activities above it are closed, so the
		// registration screens do not stay behind it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

		Intent intent2 = new Intent();
		intent2.setAction("com.tornevel.eagle.action.LOGIN");
		// The LOGIN action is broadcast after MainActivity is started, the same action the login
		// callbacks send.
		activity.sendBroadcast(intent2);

		activity.finish();
	}
}
