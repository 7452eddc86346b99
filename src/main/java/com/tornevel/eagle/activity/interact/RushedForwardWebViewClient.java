/*
 * Web view client for the rushed-forward page that hides the progress bar when a page finishes, on
 * an error, or on any navigation attempt. On errors and navigation attempts it also shows a
 * message.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RushedForwardWebViewClient extends WebViewClient {
    final RushedForwardActivity activity;

    RushedForwardWebViewClient(RushedForwardActivity activity) {
        this.activity = activity;
    }

    /**
     * Page start is ignored, so the loading bar stays visible until one of the other callbacks
     * hides it.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Each navigation request is answered with the timeout message and a hidden loading bar.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 拦截页面跳转，提示超时并去掉loading
        activity.show("网络超时");
        activity.progressBar.setVisibility(View.GONE);
        // Returning true stops the web view from loading the new url.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 页面加载完成 去掉loading
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.show("网络错误");
        activity.progressBar.setVisibility(View.GONE);
    }
}
