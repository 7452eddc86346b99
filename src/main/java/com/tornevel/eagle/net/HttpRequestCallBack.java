/*
 * Subclasses supply onSuccess, and this base handles only failures. A failure is logged first,
 * then the dialog is dismissed if it is still showing, then a toast appears on the activity. Both
 * fields are optional and set once by the constructors, so the no-argument form only logs.
 */
package com.tornevel.eagle.net;

import android.app.Activity;
import android.widget.Toast;

import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * xUtils callback whose subclasses read ResponseInfo.result in onSuccess. A failure dismisses the
 * given dialog and, with an activity, shows a short toast.
 */
public abstract class HttpRequestCallBack<T> extends RequestCallBack<T> {

	private Activity activity;
	private CircleDialog dialog;

	public HttpRequestCallBack() {
	}

	public HttpRequestCallBack(Activity activity) {
		this.activity = activity;
	}

	public HttpRequestCallBack(Activity activity, CircleDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.logError("请求失败", msg);
		// The isShowing check skips a dialog that has already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (activity != null) {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
		}
	}
}
