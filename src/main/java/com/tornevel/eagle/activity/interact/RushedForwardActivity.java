/*
 * Shows a web game in a WebView. onCreate posts the user id, app version and client type to
 * html5gamesyn with a callback holding this activity. loadGameUrl takes the returned game info and
 * opens the game address with session query parameters. The menu offers back navigation and the
 * ranking screen.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.RushedForwardBean;
import com.tornevel.eagle.util.LogUtils;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 一起向前冲的H5游戏
 */
public class RushedForwardActivity extends NetBaseActivity {

	private WebView webView;//加载游戏的控件
	 ProgressBar progressBar;
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 // Assigned before super.onCreate so the value is already set while the base class's
		 // onCreate runs.
		 title = "一起向前冲";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rushed_foward);
		loadGameSync();
	}

	/**
	 * 加载游戏页面
	 * @param rushedBean 游戏的信息
	 */
	final void loadGameUrl(RushedForwardBean rushedBean) {
		// Views are looked up here, not in onCreate, so webView and progressBar stay null until
		// this method runs.
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.loading_progress);
		WebSettings sett = webView.getSettings();
        sett.setBuiltInZoomControls(false);
        sett.setSupportZoom(false);
        sett.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width.
        sett.setUseWideViewPort(true);
        sett.setLoadWithOverviewMode(true);
        HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		// Only the callback is URL-encoded before going to buildUrl; the other values are passed
		// as they are.
		params.put("callback", URLEncoder.encode(rushedBean.callback));
		params.put("sessionkey", rushedBean.sessionkey);
		params.put("activityname", rushedBean.activityname);
		String url = HttpUtil.buildUrl(rushedBean.gameurl, params);
		// 只记录游戏地址，不记录会话参数
		LogUtils.logError("加载的URL", rushedBean.gameurl);
		webView.loadUrl(url);
		
		webView.setWebViewClient(new RushedForwardWebViewClient(this));
	}

	/**
	 * 请求游戏的信息
	 */
	private void loadGameSync() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil
				.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "html5gamesyn",
				new RushedForwardCallback(this), params);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rushed_forward_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// Home acts like the back key, while item1 opens the ranking list.
		case android.R.id.home:onBackPressed();break;
		case R.id.item1:
			jumpActivity(RushedForwardRankingActivity.class);
			break;
		}

		// Every selection is reported as handled, including unknown ids.
		return true;
	}

}
