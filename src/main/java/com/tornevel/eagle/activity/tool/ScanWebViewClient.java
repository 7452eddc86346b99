/*
 * WebViewClient for the scan H5 page. It cancels loading on any SSL error. When a page finishes,
 * it hides the activity's progress bar, sets the action bar title from the loaded page and shows
 * the action bar.
 */
package com.tornevel.eagle.activity.tool;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ScanWebViewClient extends WebViewClient {

	private final ScanH5Activity scanH5Activity;

	ScanWebViewClient(ScanH5Activity scanH5Activity) {
		this.scanH5Activity = scanH5Activity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	}

	/**
	 * Does nothing when a page starts; the progress bar is hidden only in onPageFinished.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	};

	@Override
	public void onPageFinished(WebView view, String url) {
		scanH5Activity.progressBar.setVisibility(View.GONE);
		// The title is read from the WebView after each finished page, so it follows navigation
		// inside the page.
		scanH5Activity.actionBar.setTitle(scanH5Activity.webView.getTitle());
		scanH5Activity.actionBar.show();
	}

}
