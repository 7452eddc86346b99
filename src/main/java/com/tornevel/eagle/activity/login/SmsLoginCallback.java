/*
 * Handles the SMS login response for the set-info screen. onSuccess first checks the envelope: a
 * false success flag or a non-empty errorMessage goes to onFailure, and bad JSON shows an error
 * toast. A good reply goes to onData, which parses the user and saves the session, including the
 * uid held before login. It then renames the database, registers push, broadcasts the login action
 * and closes the activity.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SmsLoginCallback extends StringCallback {
	private final String oldUid;
	final RegisterSetinfoActivityNew activity;

	SmsLoginCallback(RegisterSetinfoActivityNew activity, DialogMessageCallback dialogMessageCallback, String oldUid) {
		super(dialogMessageCallback);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onData(String result2) {

		// Records this session's loginType as "1" before the user fields are saved.
		PreferenceUtil.putString("loginType", "1");
		Gson gson = new Gson();

		UserBean user = gson.fromJson(result2, UserBean.class);

		PreferenceUtil.putString("uid", user.getUid());
		PreferenceUtil.putString("phone", user.getPhone().toString());
		PreferenceUtil.putString("nickName", user.getNickName().toString());
		PreferenceUtil.putString("headIcon", user.getHeadIcon());
		// Stores the uid captured before this login as olduid. user_name comes from the launching
		// intent's username extra, which must be present.
		PreferenceUtil.putString("olduid", SmsLoginCallback.this.oldUid);
		PreferenceUtil.putString("user_name",activity.getIntent().getExtras().getString("username"));
		// renameDatabase runs before islogin is set to true, after the new uid and olduid are
		// already stored.
		activity.renameDatabase();
		PreferenceUtil.putBoolean("islogin", true);

		activity.show("登陆成功");
		activity.registerPush();
		Intent intent = new Intent();
		intent.setAction("com.tornevel.eagle.action.LOGIN");
		activity.sendBroadcast(intent); // 发出登录成功的消息
		activity.finish();
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject respObject = new JSONObject(result);
			// A missing success key counts as true. {"errorMessage":"x"} goes to onFailure with
			// the msg field or the default text, while {} goes to onData.
			boolean live = respObject.optBoolean("success", true);
			String errorMessage = respObject
					.optString("errorMessage");
			if (!live || !TextUtils.isEmpty(errorMessage)) {
				onFailure(respObject.optString("msg",
						"服务器繁忙，请稍后再试！"));
			} else {
				onData(result);
			}
		} catch (JSONException e) {
			activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}
}
