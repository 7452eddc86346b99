/*
 * Shows the reward rules. onCreate sets the title and sends an awardDesc request through
 * HttpHelper with a RewardCallback bound to this activity. loadWebPage, which package classes can
 * call, shows a URL in the web view with its own page and progress clients, or reports that no
 * network is available.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 奖励说明
 */
public class RewardActivity extends NetBaseActivity {

	private WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.activity_reward);
		((TextView) findViewSafe(R.id.title)).setText("奖励说明");

		requestAwardDesc();
	}

	/**
	 * 加载网页
	 * 
	 * @param url
	 */
	void loadWebPage(String url) {
		// The web view is looked up before the network test, so the field is set even when
		// offline.
		webView = (WebView) findViewById(R.id.reward_web);
		if (DeviceUtils.isNetworkConnected(this)) {
			// Checked after the network test, so no client is set up and no URL is loaded once the
			// activity is finishing, for example when a reply arrives after the user has left.
			if (this.isFinishing()) {
				return;
			}
			progressBar = (ProgressBar) findViewById(R.id.loading_progress);
			// 去除横向滚动条显示
			webView.setHorizontalScrollBarEnabled(false);
			webView.setHorizontalScrollbarOverlay(false);
			webView.setWebViewClient(new RewardWebViewClient(RewardActivity.this));
			webView.setWebChromeClient(new RewardWebChromeClient(this));
			webView.loadUrl(url);
		} else {
			onMessage("网络不可用，请打开网络后重试");
		}
	}

	/**
	 * 奖励说明
	 */
	private void requestAwardDesc() {
		Map<String, String> params = new HashMap<String, String>();
		// The awardDesc request carries only the base fields: the stored uid, the app version name
		// and ctype "1".
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		
		HttpHelper.request(this, AppConfig.baseUrl + "awardDesc", new RewardCallback(this), params);
	}
}
