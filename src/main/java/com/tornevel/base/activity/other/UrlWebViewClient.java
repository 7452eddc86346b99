/*
 * Web view client for the URL detail screen. It cancels loading on any SSL certificate error,
 * ignores page starts, and hides the progress bar when a page finishes.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {
	final UrlDetailActivity activity;

	UrlWebViewClient(UrlDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
								   SslError error) {
		// 证书校验失败时中止加载
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// This class never shows the bar again for later page loads.
		activity.progressBar.setVisibility(View.GONE);
	}
}
