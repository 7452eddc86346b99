/*
 * Passes a caught upload exception's message to onError on the UI thread, then dismisses the
 * loading dialog.
 */
package com.tornevel.base.callback;

class ErrorRunnable implements Runnable {
	private final RequestCallback callback;
	private final String message;

	ErrorRunnable(RequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		callback.onError(message);
		callback.dismissDialog();
	}
}
