/*
 * WebView screen that takes its title and url from intent extras. It enables JavaScript, wide
 * viewport and DOM storage, and attaches TestWebViewClient and TestWebChromeClient before loading
 * the url. The title is set before super.onCreate so NetBaseActivity can build the action bar from
 * it.
 */
package com.tornevel.base.activity.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.eagle.R;

public class TestActivity extends NetBaseActivity {
	ProgressBar progressBar;
	private WebView webView;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		// getExtras is null when the intent carries no extras, so this screen requires at least
		// the url extra.
		String url = getIntent().getExtras().getString("url");
		setContentView(R.layout.activity_magical_event_detail);
		// Runs after setContentView because loadWebPage looks up the web view and progress bar in
		// that layout.
		loadWebPage(url);
	}
	
	
	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebPage(String url) {
		webView = (WebView) findViewById(R.id.magicalDetailWebView);
		progressBar = (ProgressBar) findViewById(R.id.loading_progress);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new TestWebViewClient(this));
		webView.setWebChromeClient(new TestWebChromeClient(this));
		webView.loadUrl(url);
	}
}
