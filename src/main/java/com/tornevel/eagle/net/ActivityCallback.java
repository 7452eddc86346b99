/*
 * Handles a JSON reply for a NetBaseActivity. It shows a loading dialog, checks the reply
 * envelope, and passes only successful bodies on to onSuccess4 and onData; other replies become a
 * message shown by the activity. The dialog made in onStart is closed in onFinish.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.dialog.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCallback implements ResponseCallback {

	private NetBaseActivity activity;
	private LoadingDialog dialog;

	public ActivityCallback(NetBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (dialog == null) {
			// Created once and reused by later requests on this same callback.
			dialog = new LoadingDialog(activity, "加载中", "正在加载题目，请稍等");
		}
		// The finishing check stops a dialog from being shown over an activity that is closing.
		if (activity != null && !activity.isFinishing()) {
			dialog.show();
		}
	}

	@Override
	public void onSuccess(String s) {
		try {
			JSONObject obj = new JSONObject(s);
			// A reply counts as successful when "success" is missing or true and "errorMessage" is
			// missing or empty. For example, {"success":true,"errorMessage":"x"} is shown as an
			// error.
			boolean success = obj.optBoolean("success", true);
			String errorMessage = obj.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess4(s);
			} else {
				String message = obj.optString("msg", "服务器繁忙，请稍后再试！");
				activity.show(message);
			}
		} catch (JSONException e) {
			activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String s) {
		activity.show("请求失败");
	}

	@Override
	public void onNoNetwork() {
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	/**
	 * A successful body passes onSuccess4, then onData; override either one.
	 */
	public void onSuccess4(String s) {
		onData(s);
	}

	public void onData(String s){

	}
}
