/*
 * Mirrors page load progress into the test screen's window progress and into its progress bar.
 */
package com.tornevel.base.activity.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TestWebChromeClient extends WebChromeClient {
	final TestActivity activity;

	TestWebChromeClient(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Multiplied by 100 because window progress runs from 0 to 10000, while newProgress runs
		// from 0 to 100.
		activity.setProgress(newProgress * 100);
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
