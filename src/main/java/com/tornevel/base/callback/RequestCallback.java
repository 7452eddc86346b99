/*
 * Callback contract that HttpHelper's senders and runnables drive for each request.
 */
package com.tornevel.base.callback;

/**
 * Json回调接口
 */
public interface RequestCallback {
	void showDialog();

	void onFinish();

	void onError(String message);

	void dismissDialog();

	void onResponse(String result);
}
