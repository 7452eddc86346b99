/*
 * Library request callback that shows a loading dialog in its a() hook and hides it after each
 * handled outcome. A String reply is parsed as JSON: a false "success" or a non-empty
 * "errorMessage" sends the "msg" text to onError, and anything else passes the raw text to
 * onResult. Subclasses override onError (default: toast) and onResult (default: nothing).
 */
package com.tornevel.base.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.tornevel.base.ui.RequestConfig;
import com.tornevel.base.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示加载圈，对异常进行处理的回调类
 */
public class DialogCallback<T> extends RequestCallBack<T> {
	private RequestConfig callback;
	private Dialog dialog;

	public DialogCallback(RequestConfig callback, Dialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void a() {
		// The dialog is created from callback only when none was passed in. It is then kept, so
		// later requests reuse it.
		if (dialog == null) {
			dialog = callback.createDialog();
		}
		dialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<T> time) {
		// Only String results are parsed. For other result types this method does nothing, not
		// even dismissing the dialog, unless a subclass overrides it.
		if (time.result instanceof String) {
			String result = (String) time.result;
			LogUtil.log("result", result);
			try {
				JSONObject o = new JSONObject(result);
				// "success" defaults to true. So {"errorMessage":"x"} fails the check and shows
				// "msg" or the busy-server default, while {} goes to onResult.
				boolean success = o.optBoolean("success", true);
				String errorMessage = o.optString("errorMessage");
				if (!success || !TextUtils.isEmpty(errorMessage)) {
					String msg = o.optString("msg", "服务器繁忙，请稍后再试！");
					onError(msg);
					dismissDialog();
					return;
				}
				onResult(result);
				dismissDialog();
			} catch (JSONException e) {
				callback.showToast("服务器返回数据出错！");
				e.printStackTrace();
				dismissDialog();
			}
		}
	}

	protected void onError(String msg) {
		callback.showToast(msg);
	}

	/**
	 * Hook for subclasses. It receives the raw JSON text only after the checks above pass.
	 */
	protected void onResult(String result) {
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		callback.showToast("请求失败");
		LogUtil.log("msg", msg);
		dismissDialog();
	}

	protected void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
