/*
 * Shows the callback's loading dialog. It is posted to the UI thread before an upload begins.
 */
package com.tornevel.base.callback;

class ShowLoadingRunnable implements Runnable {
	private final RequestCallback callback;

	ShowLoadingRunnable(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.showDialog();
	}
}
