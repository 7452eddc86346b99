/*
 * Extends the base web view setup, adding the interface only after super.initWebView has run so it
 * attaches to the prepared view.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.jsbridge.WebAppInterface;

/**
 * h5直播页面，向网页注入名为 Android 的JS接口
 */
public class TJLH5LiveActivity extends UrlDetailActivity {

	@Override
	protected void initWebView() {
		super.initWebView();
		webView.addJavascriptInterface(new WebAppInterface(this), "Android");
	}

}
