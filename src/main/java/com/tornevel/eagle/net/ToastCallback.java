/*
 * Checks a JSON reply envelope without any dialog. Good bodies go to onSuccess3 and then onData.
 * Error messages and parse failures both go to onFailure, which shows a short Toast using the
 * application context, so no activity is needed.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastCallback implements ResponseCallback {

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String s) {
		try {
			JSONObject obj = new JSONObject(s);
			boolean success = obj.optBoolean("success", true);
			String errorMessage = obj.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess3(s);
			} else {
				onFailure(obj.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// A parse error goes through onFailure here, so an override of onFailure sees it too;
			// the exception message is also logged.
			onFailure("服务器返回数据出错！");
			LogUtils.logError("解析失败",e.getMessage());
		}
	}

	@Override
	public void onFailure(String s) {
		Toast.makeText(EagleApplication.getAppContext(), s, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onNoNetwork() {
	}

	@Override
	public void onFinish() {
	}

	/**
	 * A successful body passes onSuccess3, then onData; override either one.
	 */
	public void onSuccess3(String s) {
		onData(s);
	}

	public void onData(String s){
	}
}
