/*
 * Shows the page given in the url extra in a WebView, with JavaScript, wide viewport and DOM
 * storage enabled, using TestPageClient and TestChromeClient. The title extra is read before
 * super.onCreate. Unlike UrlDetailActivity, it loads the URL without adding query parameters.
 */
package com.tornevel.eagle.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

public class TestActivity extends NetBaseActivity {
    private WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        // getExtras() is null for an intent without extras, so the url extra must be supplied.
        String url = getIntent().getExtras().getString("url");
        setContentView(R.layout.activity_magical_event_detail);
        setupWebView(url);
    }


    private void setupWebView(String url) {
        webView = (WebView) findViewById(R.id.magicalDetailWebView);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new TestPageClient(this));
        webView.setWebChromeClient(new TestChromeClient(this));
        webView.loadUrl(url);
    }

}
