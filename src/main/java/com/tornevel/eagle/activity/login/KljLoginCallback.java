/*
 * Finishes a successful login for KLJLoginActivity. It migrates the local database, saves the
 * parsed UserBean profile and login flags through PreferenceUtil, and refreshes NetworkUtils. It
 * then broadcasts the LOGIN action and returns RESULT_OK before finishing the activity.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.NetworkUtils;
import com.google.gson.Gson;

class KljLoginCallback extends StringCallback {
	final KLJLoginActivity activity;
	/**
	 * The uid held before this login, supplied by the caller and stored under olduid.
	 */
	private final String oldUid;

	KljLoginCallback(KLJLoginActivity activity, DialogMessageCallback dialogMessageCallback, String olduid) {
		super(dialogMessageCallback);
		this.activity = activity;
		this.oldUid = olduid;
	}

	@Override
	public void onData(String result) {
		AppUtils.migrateDatabase(activity);
		PreferenceUtil.putString("loginType", "1");
		Gson gson = new Gson();
		UserBean bean = gson.fromJson(result, UserBean.class);
		PreferenceUtil.putString("uid", bean.getUid());
		PreferenceUtil.putString("phone", bean.getPhone().toString());
		PreferenceUtil.putString("nickName", bean.getNickName().toString());
		PreferenceUtil.putString("headIcon", bean.getHeadIcon());
		PreferenceUtil.putString("olduid", oldUid);
		// user_name is taken from the field the user typed into, not from the server response.
		PreferenceUtil.putString("user_name", activity.usernameEdit.getText().toString());
		PreferenceUtil.putInt("myStar", bean.getCredit());
		PreferenceUtil.putString("friendInviterCode", bean.getFriendInviterCode());
		// The LOGIN broadcast goes out only after every preference above, islogin included, has
		// been written.
		PreferenceUtil.putBoolean("islogin", true);
		activity.show("登陆成功");
		NetworkUtils.refresh();
		Intent intent = new Intent();
		intent.setAction("com.tornevel.eagle.action.LOGIN");
		activity.sendBroadcast(intent);
		// RESULT_OK tells the activity that started this one for a result that the login
		// succeeded.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
