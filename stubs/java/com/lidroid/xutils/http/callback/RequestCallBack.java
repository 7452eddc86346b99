// Stand-in for xUtils 2 (com.lidroid.xutils.http.callback.RequestCallBack): HttpUtils calls these on the main looper.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public RequestCallBack() {
	}

	/**
	 * xUtils 2's class also declares onCancelled, which this stub lacks.
	 */
	public void onStart() {
	}

	/** total and current are bytes; isUploading is false while the response is read. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
