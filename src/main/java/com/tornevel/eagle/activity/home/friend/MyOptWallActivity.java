/*
 * Web page for the friend circle, built on UrlDetailActivity. It exposes a WebAppInterface to page
 * scripts as "Android" and supplies its own OptWallWebViewClient. Back steps through the web
 * history before closing the activity.
 */
package com.tornevel.eagle.activity.home.friend;

import android.webkit.WebViewClient;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.jsbridge.WebAppInterface;

/**
 * Description:我的好友圈的页面Activity
 */
public class MyOptWallActivity extends UrlDetailActivity {

    @Override
    protected void initWebView() {
        super.initWebView();
        // Added after the base setup in super.initWebView; page scripts reach it under the name
        // Android.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new OptWallWebViewClient(this);
    };

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // The action bar title is refreshed after each step back through the history.
            actionBar.setTitle(webView.getTitle());
        } else {
            finish();
        }
    }

}
