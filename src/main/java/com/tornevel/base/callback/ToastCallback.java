/*
 * Request callback with no dialog that shows errors as short toasts through the application
 * context, so it needs no activity. A successful reply goes to onSuccess.
 */
package com.tornevel.base.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastCallback implements RequestCallback {
	@Override
	public void showDialog() {
	}

	@Override
	public void onResponse(String result) {
		try {
			JSONObject o = new JSONObject(result);
			// "success" defaults to true, so a reply with neither key reaches onSuccess.
			// {"errorMessage":"x"} goes to onError with the "msg" value or its default.
			boolean success = o.optBoolean("success", true);
			String errorMessage = o.optString("errorMessage");
			if (!success || !TextUtils.isEmpty(errorMessage)) {
				onError(o.optString("msg", "服务器繁忙，请稍后再试！"));
				return;
			}
			onSuccess(result);
		} catch (JSONException e) {
			// Invalid JSON is also reported through onError, so subclasses that override onError,
			// such as DeleteAchievementCallback, silence this toast too.
			onError("服务器返回数据出错！");
			LogUtil.log("解析失败", e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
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
