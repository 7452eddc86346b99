/*
 * Passes an upload's response body to onResponse on the UI thread, then dismisses the loading
 * dialog.
 */
package com.tornevel.base.callback;

class ResultRunnable implements Runnable {
	private final RequestCallback callback;
	private final String result;

	ResultRunnable(RequestCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		callback.onResponse(result);
		callback.dismissDialog();
	}
}
