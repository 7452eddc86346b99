/*
 * Mirrors TestActivity's WebView load progress into both the window progress and the activity's
 * progressBar.
 */
package com.tornevel.eagle.activity.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TestChromeClient extends WebChromeClient {
	final TestActivity activity;

	TestChromeClient(TestActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Window progress uses 0–10000 while newProgress is 0–100, so 37 becomes 3700 here while
		// the bar gets 37.
		activity.setProgress(newProgress * 100);
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

}
