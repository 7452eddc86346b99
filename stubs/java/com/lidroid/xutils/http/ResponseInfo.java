// Stand-in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo): what RequestCallBack.onSuccess receives (the body as
// a String for send, the target File for download).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	/**
	 * Only the result is kept; xUtils 2's ResponseInfo also carries the status code and headers.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
