/*
 * Drives the like-wall page's web view. Any page with an SSL error is refused by cancelling the
 * load, and a finished load hides the progress bar and puts the page title in the action bar.
 */
package com.tornevel.eagle.activity.home.friend;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OptWallWebViewClient extends WebViewClient {
    // 外部类成员
    final MyOptWallActivity activity;

    OptWallWebViewClient(final MyOptWallActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Reads the title from activity.webView, not from the view argument.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // 加载完毕
        activity.progressBar.setVisibility(View.GONE);
        // 设置标题
        activity.actionBar.setTitle(activity.webView.getTitle());
    }

}
