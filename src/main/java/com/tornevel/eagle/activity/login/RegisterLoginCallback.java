/*
 * Handles the register-and-login reply for RegistervalidateActivityNew. onSuccess screens the JSON
 * and calls onData only when it passes; otherwise onFailure gets msg or a default busy text.
 * onData keeps the avatar URL and typed nickname on the activity, saves uid, olduid, loginType and
 * islogin, refreshes NetworkUtils and posts message 0 to startHandler.
 */
package com.tornevel.eagle.activity.login;

import android.os.Message;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterLoginCallback extends StringCallback {
	final RegistervalidateActivityNew activity;
	private final String oldUid;

	RegisterLoginCallback(RegistervalidateActivityNew activity, DialogMessageCallback dialogMessageCallback, String olduid) {
		super(dialogMessageCallback);
		this.activity = activity;
		this.oldUid = olduid;
	}

	@Override
	public void onData(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// optString gives an empty string rather than null when headIcon or uid is absent.
			activity.avatarUrl = jsonObject.optString("headIcon");
			activity.nickname = activity.nameEdit.getText().toString();
			String uid = jsonObject.optString("uid");
			String loginType = jsonObject.optString("loginType");
			PreferenceUtil.putString("uid", uid);
			PreferenceUtil.putString("olduid", oldUid);
			PreferenceUtil.putString("loginType", loginType);
			PreferenceUtil.putBoolean("islogin", true);
			NetworkUtils.refresh();
			Message msg = new Message();
			msg.what = 0;
			// what is 0 because the receiving handler acts only on that value.
			activity.startHandler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// success defaults to true when absent. For example {"uid":"7"} reaches onData, while
			// {"success":false} or {"errorMessage":"x"} goes to onFailure.
			boolean success = jsonObject.optBoolean("success", true);
			String errorMessage = jsonObject.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onData(result);
			} else {
				onFailure(jsonObject.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// A body that is not a JSON object ends here with a toast, and neither onData nor
			// onFailure runs.
			activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}
}
