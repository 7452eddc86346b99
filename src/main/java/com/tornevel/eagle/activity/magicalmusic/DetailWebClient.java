/*
 * Keeps the detail page's progress bar in step with the WebView: it is hidden when a page
 * finishes, when loading fails, or when a link is tapped.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebClient extends WebViewClient {
    final MagicalDetailActivity activity;

    DetailWebClient(MagicalDetailActivity magicaldetailactivity) {
        super();
        activity = magicaldetailactivity;
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        activity.onMessage("");
        activity.progressBar.setVisibility(View.GONE);
        // Returning true stops the WebView from loading the tapped URL, so only the page loaded at
        // start is shown.
        return true;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
      activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      activity.onMessage("");
      activity.progressBar.setVisibility(View.GONE);
    }
}
