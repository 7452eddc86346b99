/*
 * Request callback that shows a loading dialog made by a RequestConfig and checks the JSON reply's
 * success fields. A good reply goes to onSuccess, and a bad one goes to onError, which toasts the
 * message.
 */
package com.tornevel.base.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.tornevel.base.ui.RequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCallback implements RequestCallback {

	private Dialog dialog;

	private RequestConfig view;

	/**
	 * Holds the latest "msg" value or its default, or the parse-error text. It is set before the
	 * success check, so successful replies also update it.
	 */
	public String message;

	/**
	 * 创建时即生成加载对话框
	 *
	 * @param view 用于创建加载对话框和显示提示
	 */
	public JsonCallback(RequestConfig view) {
		this.view = view;
		// The dialog is created here, so it already exists before showDialog runs.
		dialog = view.createDialog();
	}

	@Override
	public void showDialog() {
		if (dialog == null) {
			dialog = view.createDialog();
		}
		if (view != null) {
			dialog.show();
		}
	}

	@Override
	public void onResponse(String result) {
		try {
			JSONObject o = new JSONObject(result);
			boolean success = o.optBoolean("success", true);
			String errorMessage = o.optString("errorMessage");
			message = o.optString("msg", "服务器繁忙，请稍后再试！");
			if (!success || !TextUtils.isEmpty(errorMessage)) {
				onError(message);
				return;
			}
			onSuccess(result);
		} catch (JSONException e) {
			message = "服务器返回数据出错！";
			view.showToast(message);
			e.printStackTrace();
		}
	}

	public void onSuccess(String result) {
	}

	@Override
	public void onError(String message) {
		view.showToast(message);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void dismissDialog() {
		// Uses cancel rather than dismiss, which also runs any cancel listener set on the dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
