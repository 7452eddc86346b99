/*
 * Handles page events for TestActivity's WebView: a load that hits an SSL error is cancelled, and
 * the progress bar is hidden when a page finishes.
 */
package com.tornevel.eagle.activity.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestPageClient extends WebViewClient {
	final TestActivity activity;

	TestPageClient(TestActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every SSL error cancels the load instead of letting it proceed.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Nothing in this client shows the bar again once it is hidden.
		activity.progressBar.setVisibility(View.GONE);
	}
}
