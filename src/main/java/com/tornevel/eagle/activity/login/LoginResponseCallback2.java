/*
 * Handles the server's reply to a login by parsing the JSON into a UserBean and saving the uid,
 * the previous uid, the child id, the phone and the registration flag to preferences before
 * calling the activity's migrateDatabase. If registration is unfinished, it opens
 * RegisterSetinfoActivity with the typed phone and password. Otherwise it stores the head icon,
 * blanks the saved password, reports success, sets RESULT_OK and broadcasts the login action.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class LoginResponseCallback2 extends StringCallback {

	final LoginActivityNew activity;
	/**
	 * Saved under "olduid" next to the new uid, so both ids are in preferences together.
	 */
	private final String oldUid;

	LoginResponseCallback2(LoginActivityNew activity,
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

		boolean unFinishRegist = userBean.isUnFinishRegist();
		PreferenceUtil.putBoolean("unFinishRegist", unFinishRegist);
		PreferenceUtil.putString("phone", activity.usernameEdit.getText()
				.toString());
		PreferenceUtil.putString("childid", userBean.getChildid());

		// Runs only after uid and olduid have been written, and before either branch below.
		activity.migrateDatabase();

		// 未完成注册时跳转到资料填写页面
		if (unFinishRegist) {
			Intent intent = new Intent();
			intent.putExtra("phone", activity.usernameEdit.getText().toString());
			intent.putExtra("password", activity.passwordEdit.getText()
					.toString());
			PreferenceUtil.putString("phone2", activity.usernameEdit.getText()
					.toString());
			PreferenceUtil.putString("password2", activity.passwordEdit
					.getText().toString());
			intent.setClass(activity, RegisterSetinfoActivity.class);
			activity.startActivity(intent);
		} else {
			PreferenceUtil.putString("headIcon", userBean.getHeadIcon());
			// 注册已完成，不再留存明文密码
			PreferenceUtil.putString("password2", "");
			activity.show("登录成功");
			activity.setResult(Activity.RESULT_OK);
			Intent intent = new Intent();
			intent.setAction("com.tornevel.eagle.action.LOGIN");
			activity.sendBroadcast(intent);
		}
		// Reached on both branches, so the login screen closes whether it hands off to
		// registration or reports success.
		activity.finish();
	}
}
