/*
 * Stores uid, childid, the registration flag and headIcon from a UserBean response, then calls
 * RegisterSetinfoActivity.submitUserInfo.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class SetinfoInfoCallback extends StringCallback {

	final RegisterSetinfoActivity activity;

	SetinfoInfoCallback(RegisterSetinfoActivity activity,
			DialogMessageCallback client) {
		super(client);
		this.activity = activity;
	}

	@Override
	public void onData(String json) {
		final UserBean userBean = new Gson().fromJson(json, UserBean.class);

		// 存储登录信息
		PreferenceUtil.putString("uid", userBean.getUid());
		PreferenceUtil.putString("childid", userBean.getChildid());
		// Unlike the other setinfo callbacks, this takes the flag from the response and saves no
		// phone or nickname.
		PreferenceUtil.putBoolean("unFinishRegist", userBean.isUnFinishRegist());
		PreferenceUtil.putString("headIcon", userBean.getHeadIcon());

		// Called only after the new uid is in preferences.
		activity.submitUserInfo();
	}
}
