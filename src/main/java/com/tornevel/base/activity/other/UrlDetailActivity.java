/*
 * WebView detail screen that subclasses extend. onCreate sets the title, inflates the layout by
 * name through ResourceIds, then loads the url extra. The request carries uid, ctype and device
 * parameters added by HttpHelper.buildUrl. initWebView, createWebViewClient and loadUrl are
 * protected so subclasses can change the setup or the client. Back moves through web history first
 * and leaves the screen only when there is none.
 */
package com.tornevel.base.activity.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.callback.HttpHelper;
import com.tornevel.base.common.Constants;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.d.NetworkUtil;
import com.tornevel.base.d.ResourceIds;

import java.util.HashMap;

public class UrlDetailActivity extends NetBaseActivity{
	protected WebView webView;
	protected ProgressBar progressBar;
	private ResourceIds helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		helper = new ResourceIds(this);
		// helper must exist before loadPage, because initWebView resolves the view ids through it.
		setContentView(helper.getLayout("activity_magical_event_detail"));
		
		loadPage();
	}
	
	protected void loadPage(){
		// Throws NullPointerException when the intent has no extras, so the url extra is required.
		String url = getIntent().getExtras().getString("url");
		initWebView();
		loadUrl(url);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	protected void initWebView(){
		webView = (WebView) findViewById(
				helper.getId("magicalDetailWebView"));
		progressBar = (ProgressBar) findViewById(helper.getId("loading_progress"));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);

		// 1024*1024*8 is 8,388,608 bytes. The app cache lives in the app's cache directory and is
		// enabled only after its size and path are set.
		settings.setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓冲大小为8M
		settings.setAppCachePath(getApplicationContext().getCacheDir()
				.getAbsolutePath());
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);

		// Goes through the overridable factory so subclasses can supply their own client.
		webView.setWebViewClient(createWebViewClient());
		webView.setWebChromeClient(new UrlWebChromeClient(this));
	}
	
	protected WebViewClient createWebViewClient(){
		return new UrlWebViewClient(this);
	}
	
	protected void loadUrl(String url){
		String url2 = buildUrl(url);
		webView.loadUrl(url2);
	}
	
	private String buildUrl(String url){
		HashMap<String, String> params = new HashMap<String, String>();
		// uid falls back to "0" when none is stored. Device parameters are merged last and
		// overwrite any same-named key set above.
		params.put("uid", PrefUtil.getString("uid", "0"));
        params.put("", Constants.commonParamValue);
        params.put("ctype", "1");
        params.putAll(NetworkUtil.getDeviceParams(this));
        return HttpHelper.buildUrl(url, params);
	}

	@Override
	public void onBackPressed() {
		// Relies on webView having been assigned by initWebView during onCreate.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
