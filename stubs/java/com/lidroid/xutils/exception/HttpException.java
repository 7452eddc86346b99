// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException): the failure HttpUtils hands to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(Throwable throwable) {
		super(throwable);
	}

	public HttpException(int exceptionCode, String detailMessage) {
		// The code goes only into the message; xUtils 2 also keeps it for getExceptionCode().
		super(exceptionCode + " " + detailMessage);
	}
}
