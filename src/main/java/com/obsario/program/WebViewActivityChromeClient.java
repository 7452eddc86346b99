/*
 * Chrome client that mirrors WebView load progress and page title into WebViewActivity. The
 * progress bar is hidden once progress reaches 100 and otherwise shown with the current value;
 * each received title replaces the title text.
 */
package com.obsario.program;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obsario.module.tjl.activity.WebViewActivity;

public class WebViewActivityChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    public WebViewActivityChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: 40 shows the bar at 40, and 100 hides it.
        if (newProgress >= 100) {
            WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        } else {
            WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            WebViewActivity.getProgressBar(activity).setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        WebViewActivity.getTitleView(activity).setText(title);
    }
}
