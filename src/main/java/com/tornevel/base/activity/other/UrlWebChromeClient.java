/*
 * Mirrors page load progress into the URL detail screen's window progress, multiplied by 100 to
 * fit its 0–10000 range, and into its progress bar.
 */
package com.tornevel.base.activity.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UrlWebChromeClient extends WebChromeClient {
	final UrlDetailActivity activity;

	UrlWebChromeClient(UrlDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
		activity.progressBar.setProgress(newProgress);

		super.onProgressChanged(view, newProgress);
	}
}
