/*
 * Keeps link navigation inside the activity's WebView and hides the progress bar once a page
 * finishes or fails, showing a message on failure.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient{
	final NewH5Activity activity;

	H5WebViewClient(NewH5Activity activity) {
		this.activity = activity;
	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}
	// 覆写shouldOverrideUrlLoading实现内部显示网页
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
		view.loadUrl(url);
		// Returning true tells WebView the load was handled here, so no external browser opens.
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// 页面加载完成后，隐藏加载进度条
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 网络错误时隐藏加载进度，和显示
		activity.showMessage("网络错误");
		activity.progressBar.setVisibility(View.GONE);
	}

}
