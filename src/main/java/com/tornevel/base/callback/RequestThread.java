/*
 * Runs the blocking multipart upload on its own thread. Results come back through the
 * runOnUiThread calls inside uploadMultipart. The raw List is passed through unchecked.
 */
package com.tornevel.base.callback;

import android.app.Activity;

import java.util.List;

class RequestThread extends Thread {
	private final Activity activity;
	private final String url;
	private final RequestCallback callback;
	private final List params;

	RequestThread(Activity activity, String url, final RequestCallback callback, final List params) {
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.params = params;
	}

	@Override
	public void run() {
		HttpHelper.uploadMultipart(activity, url, callback, params);
	}
}
