/*
 * Subclasses override only the hooks they need, and every default does nothing except onError and
 * onFailure. For example, {"success":false,"msg":"x"} calls onError("x"), which passes it to
 * onFailure, which only logs it unless overridden.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the callbacks that HttpHelper takes. onResponse gets the raw body and applies the common
 * envelope check: a body is a success when "success" is absent or true and "errorMessage" is
 * empty; then onSuccess gets the whole body, else onError gets "msg" (or the busy default).
 * onFailure gets transport errors. onStart runs before the request and onFinish after the
 * response or failure, all on the UI thread.
 */
public class HttpCallback {

	public void onStart() {
	}

	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// A missing success counts as true, so a body with data and no flags is accepted. A
			// non-empty errorMessage fails the body even when success is true.
			boolean success = json.optBoolean("success", true);
			String errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(response);
			} else {
				onError(json.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// Reached when the body is not a JSON object, such as a bare array or an HTML page.
			onError("服务器返回数据出错！");
			LogUtils.logError("解析失败", e.getMessage());
		}
	}

	public void onSuccess(String response) {
	}

	/**
	 * A body that fails the envelope check or does not parse.
	 */
	public void onError(String message) {
		onFailure(message);
	}

	public void onFailure(String errorMessage) {
		LogUtils.logError("请求失败", errorMessage);
	}

	public void onNetworkError() {
	}

	public void onFinish() {
	}
}
