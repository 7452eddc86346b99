/*
 * Web client that keeps WebViewActivity's loading flag, progress bar and navigation buttons in
 * step with page loads. Start sets loading and refreshes the buttons; finish and error clear
 * loading, hide the bar and refresh the buttons again, and an error also shows a toast.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsario.module.tjl.activity.WebViewActivity;

public class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    public WebViewActivityClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);

        // The flag is cleared before the buttons are refreshed, so they reflect the finished
        // state.
        WebViewActivity.setLoading(activity, false);
        WebViewActivity.updateNavigationButtonsOf(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Loading is set before the refresh, so the buttons show the in-progress state.
        WebViewActivity.setLoading(activity, true);
        WebViewActivity.updateNavigationButtonsOf(activity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);

        WebViewActivity.setLoading(activity, false);
        WebViewActivity.updateNavigationButtonsOf(activity);

        // A null or empty description falls back to a fixed string, so the toast never gets null.
        ToastUtils.showShort(activity.getContext(), StringUtils.defaultIfEmpty(description, ""));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself, with no external hand-off.
        return false;
    }
}
