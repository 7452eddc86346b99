/*
 * Adapts the library's string request callback to RequestCallback. It forwards dialog display,
 * logs and passes on the raw reply, turns any failure into a fixed error message, and dismisses
 * the dialog after either outcome.
 */
package com.tornevel.base.callback;

import com.tornevel.base.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CallbackAdapter extends RequestCallBack<String> {
	private final RequestCallback callback;

	CallbackAdapter(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void a() {
		callback.showDialog();
	}

	@Override
	public void onSuccess(ResponseInfo<String> time) {
		LogUtil.log("result", time.result);
		callback.onResponse(time.result);
		callback.dismissDialog();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtil.log("请求失败:", arg1);
		callback.onError("请求失败！");
		callback.dismissDialog();
	}
}
