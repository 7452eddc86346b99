/*
 * Opens a scanned URL in the inherited web view and decides whether its pages get the native
 * "Android" JavaScript bridge. loadUrlFromIntent reads the url extra, calls initWebView, then
 * loads that url. initWebView adds the bridge only when the url's host matches the host of
 * AppConfig.baseUrl, and removes it otherwise. Back presses step through web history before the
 * activity finishes.
 */
package com.tornevel.eagle.activity.tool;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.jsbridge.WebAppInterface;

/**
 * 扫一扫H5
 */
public class ScanH5Activity extends UrlDetailActivity {
    @Override
    protected void loadUrlFromIntent() {
        String link = getIntent().getExtras().getString("url");
        initWebView();
        loadUrl(link);
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        // 只有本应用服务器上的页面可用原生接口，扫到的站外页面不可用
        String host = Uri.parse(getIntent().getExtras().getString("url")).getHost();
        if (TextUtils.equals(host, Uri.parse(AppConfig.baseUrl).getHost())) {
            webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        } else {
            webView.removeJavascriptInterface("Android");
        }
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new ScanWebViewClient(this);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // After stepping back, the action bar shows the title that webView reports.
            actionBar.setTitle(webView.getTitle());
            actionBar.show();
        } else {
            finish();
        }
    }
}
