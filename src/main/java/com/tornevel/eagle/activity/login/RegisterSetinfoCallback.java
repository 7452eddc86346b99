/*
 * Handles the profile-submission response in RegisterSetinfoActivity. It parses a UserBean, marks
 * registration as finished, and saves uid, the given phone, childid and the typed nickname. Then
 * it calls loginNewUser.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.RequestCallback;
import com.google.gson.Gson;

class RegisterSetinfoCallback extends RequestCallback<String> {

	final RegisterSetinfoActivity activity;
	/**
	 * Phone supplied by the caller. It is stored as it is; the response is not read for a phone.
	 */
	private final String phone;

	RegisterSetinfoCallback(RegisterSetinfoActivity activity,
			DialogMessageCallback since, CircleLoadingDialog progressDialog,
			String phone) {
		super(since, progressDialog);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onJson(String json) {
		UserBean userBean = new Gson().fromJson(json, UserBean.class);

		// 存储登录信息
		PreferenceUtil.putBoolean("unFinishRegist", false);
		PreferenceUtil.putString("uid", userBean.getUid());
		PreferenceUtil.putString("phone", phone);
		PreferenceUtil.putString("childid", userBean.getChildid());
		// The nickname is read from the edit field when the response arrives, not when the request
		// was sent.
		PreferenceUtil.putString("user_name", activity.nicknameEdit.getText()
				.toString());

		// Called only after every preference write above.
		activity.loginNewUser();
	}

}
