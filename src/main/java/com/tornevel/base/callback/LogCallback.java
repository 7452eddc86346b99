/*
 * Request callback with no UI. The dialog methods do nothing, replies with a false "success" or a
 * non-empty "errorMessage" go to onError, and onError only writes to the log.
 */
package com.tornevel.base.callback;

import android.text.TextUtils;

import com.tornevel.base.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LogCallback implements RequestCallback {

	@Override
	public void showDialog() {
	}

	@Override
	public void onResponse(String result) {
		try {
			JSONObject o = new JSONObject(result);
			boolean success = o.optBoolean("success", true);
			String errorMessage = o.optString("errorMessage");
			if (!success || !TextUtils.isEmpty(errorMessage)) {
				onError(o.optString("msg", "服务器繁忙，请稍后再试！"));
				return;
			}
			onSuccess(result);
		} catch (JSONException e) {
			// Unlike in JsonCallback, parse failures also go through onError, so a subclass that
			// overrides it sees them.
			onError("服务器返回数据出错！");
			LogUtil.log("解析失败", e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		LogUtil.log("请求失败", message);
	}

	@Override
	public void onFinish() {
	}

	public void onSuccess(String result) {
	}

	@Override
	public void dismissDialog() {
	}
}
