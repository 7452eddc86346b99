/*
 * Plays a video page in a WebView. onCreate reads the vodUrl extra, and loadVideo enables
 * JavaScript, installs VideoWebViewClient and VideoChromeClient and loads the URL when a network
 * is up, or shows a toast otherwise. The package-level fields let those clients reach the progress
 * bar, the title and the custom-view state. Back press clears the web cache, and onDestroy asks
 * the chrome client to hide any custom view.
 */
package com.tornevel.eagle.activity.interact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.DeviceUtils;

/**
 * 视频播放入口
 */
@SuppressLint("SetJavaScriptEnabled") public class VideoPlayActivity extends Activity {

	WebView webView;
	ProgressBar progressBar;
	private WebChromeClient chromeClient;
	TextView titleView;
	View customView = null;
	android.webkit.WebChromeClient.CustomViewCallback customViewCallback = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoplay);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("视频播放");

		Intent intent = getIntent();
		String url = intent.getStringExtra("vodUrl");
		
		loadVideo(url);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * 加载视频
	 * 
	 * @param url
	 */
	private void loadVideo(String url) {
		webView = (WebView) findViewById(R.id.video_web);
		// JavaScript is enabled before the network test, so it is on even when no page loads.
		webView.getSettings().setJavaScriptEnabled(true);
		if (DeviceUtils.isNetworkConnected(this)) {

			// Skips all client setup and loading once the activity is finishing.
			if (this.isFinishing()) {
				return;
			}

			progressBar = (ProgressBar) findViewById(R.id.loading_progress);

			// 去除横向滚动条显示
			webView.setHorizontalScrollBarEnabled(false);
			webView.setHorizontalScrollbarOverlay(false);

			// Both clients receive this activity, which is how they reach the package-level
			// fields.
			webView.setWebViewClient(new VideoWebViewClient(VideoPlayActivity.this));
			chromeClient = new VideoChromeClient(VideoPlayActivity.this);
			webView.setWebChromeClient(chromeClient);

			webView.loadUrl(url);
		} else {
			showToast("网络不可用，请打开网络后重试");
		}
	}

	

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void jumpBack(View v) {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (webView != null) {
			// clearCache(true) also removes files on disk before the default back handling
			// finishes the activity.
			webView.clearCache(true);
		}
		customView = null;
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// 无网络时未创建 chromeClient
		if (chromeClient != null) {
			chromeClient.onHideCustomView();
		}
		super.onDestroy();
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// webView is assigned before loadVideo's network test, so it exists here even offline;
		// pausing and resuming it keeps the page in step with the activity.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

}
