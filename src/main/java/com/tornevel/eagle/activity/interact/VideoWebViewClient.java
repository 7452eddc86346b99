/*
 * WebView client for the video page that hides the progress bar when a page finishes, when a link
 * is tapped, and on a load error, where it also shows a toast.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class VideoWebViewClient extends WebViewClient {
	final VideoPlayActivity outer;

	VideoWebViewClient(VideoPlayActivity videoPlayActivity) {
		this.outer = videoPlayActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		outer.progressBar.setVisibility(View.GONE);
		// Returning true stops the WebView from loading the tapped URL, so it stays on the page it
		// already shows.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		outer.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		outer.showToast("");
		outer.progressBar.setVisibility(View.GONE);
	}
}
