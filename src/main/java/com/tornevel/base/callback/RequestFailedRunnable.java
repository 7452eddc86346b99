/*
 * Reports a non-200 upload status as a fixed failure message, then dismisses the loading dialog.
 */
package com.tornevel.base.callback;

class RequestFailedRunnable implements Runnable {
	private final RequestCallback callback;

	RequestFailedRunnable(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onError("请求失败!");
		callback.dismissDialog();
	}
}
