/*
 * Adapts xUtils' RequestCallBack for string replies. It shows a CircleLoadingDialog at start,
 * checks the JSON envelope, sends good bodies to onJson and error messages to showMessage, and
 * dismisses the dialog on each of those paths and on failure. Subclasses override onJson, and may
 * override showMessage.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallback<T> extends com.lidroid.xutils.http.callback.RequestCallBack<T> {

	private DialogMessageCallback view;
	private CircleLoadingDialog dialog;

	public RequestCallback(DialogMessageCallback view, CircleLoadingDialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		if (dialog == null) {
			// A dialog passed to the constructor is used as it is; only a null one is replaced
			// from the view.
			dialog = view.createDialog();
		}
		dialog.show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<T> t) {
		// Only String results are examined; for any other result type this method does nothing.
		if (t.result instanceof String) {
			String result = (String) t.result;
			LogUtils.logError("result", result);
			try {
				JSONObject obj = new JSONObject(result);
				boolean success = obj.optBoolean("success", true);
				String errorMessage = obj.optString("errorMessage");
				if (success && TextUtils.isEmpty(errorMessage)) {
					// onJson runs before the dialog is dismissed, so the dialog stays up while the
					// subclass handles the body.
					onJson(result);
					dismissDialog();
				} else {
					showMessage(obj.optString("msg", "服务器繁忙，请稍后再试！"));
					dismissDialog();
				}
			} catch (JSONException e) {
				view.show("服务器返回数据出错！");
				e.printStackTrace();
				dismissDialog();
			}
		}
	}

	protected void showMessage(String msg){
		view.show(msg);
	}

	protected void onJson(String json) {

	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException httpException, String msg) {
		view.show("请求失败");
		LogUtils.logError("msg", msg);
		dismissDialog();
	}

	protected void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
