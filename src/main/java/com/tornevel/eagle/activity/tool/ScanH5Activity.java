/*
 * WebView screen for scanned links. It loads the url extra with a JavaScript interface named
 * Android and a ScanWebViewClient, and the back key walks the page history before closing.
 */
package com.tornevel.eagle.activity.tool;

import android.webkit.WebViewClient;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.jsbridge.WebAppInterface;

/**
 * 扫一扫H5
 */
public class ScanH5Activity extends UrlDetailActivity {
    @Override
    protected void loadUrlFromIntent() {
        String link = getIntent().getExtras().getString("url");
        // initWebView runs before loadUrl so the Android interface is attached when the page
        // loads.
        initWebView();
        loadUrl(link);
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new ScanWebViewClient(this);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            actionBar.setTitle(webView.getTitle());
            actionBar.show();
        } else {
            finish();
        }
    }
}
