/*
 * Builds on xUtils RequestCallBack directly instead of HttpCallback and repeats the same envelope
 * rule: success absent or true, and errorMessage empty. Subclasses override onMessage to receive
 * the accepted body. A result that is not a String gets no check and no callback beyond closing
 * the dialog.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.DialogCallback;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * xUtils callback with the common envelope check: a String body that passes goes to onMessage,
 * a rejected one to the owner's onMessage. The dialog shows while the request runs.
 */
public class CircleDialogCallback<T> extends RequestCallBack<T> {

	private DialogCallback view;
	private CircleDialog dialog;

	public CircleDialogCallback(DialogCallback view, CircleDialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		// A null dialog passed in falls back to the owner's dialog. If that is null too, show
		// throws NullPointerException.
		if (dialog == null) {
			dialog = view.getDialog();
		}
		dialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<T> info) {
		// Closed before parsing, so the dialog does not stay up after a rejected or unparsable
		// body.
		dismissDialog();
		if (info.result instanceof String) {
			String result = (String) info.result;
			LogUtils.logError("result", result);
			try {
				JSONObject obj = new JSONObject(result);
				boolean success = obj.optBoolean("success", true);
				String errorMessage = obj.optString("errorMessage");
				if (success && TextUtils.isEmpty(errorMessage)) {
					onMessage(result);
				} else {
					view.onMessage(obj.optString("msg", "服务器繁忙，请稍后再试！"));
				}
			} catch (JSONException e) {
				view.onMessage("服务器返回数据出错！");
				e.printStackTrace();
			}
		}
	}

	public void onMessage(String result) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dismissDialog();
		view.onMessage("请求失败");
		LogUtils.logError("msg", msg);
	}

	protected void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
