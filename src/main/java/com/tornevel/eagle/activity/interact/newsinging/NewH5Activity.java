/*
 * Shows a web page whose URL, title and points text arrive as the url, title and jifen extras.
 * Without a network connection it only shows a toast, and the back image still closes the screen.
 * Otherwise it installs H5WebViewClient and NewH5ChromeClient, enables JavaScript and hides the
 * points view and icon unless the title is the 抽奖 text. It then posts the uid, vsn and ctype form
 * body to the URL. The lifecycle methods pass pause and resume to the WebView, clear its cache on
 * back and destroy it on exit.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.util.DeviceUtils;

import org.apache.http.util.EncodingUtils;

public class NewH5Activity extends Activity {
	WebView webView;
	ImageView backButton;
	ImageView lotteryIcon;
	ProgressBar progressBar;
	private WebChromeClient chromeClient;
	private TextView pointsView;
	private TextView titleView;
	View customView = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newh5l);
		this.webView = ((WebView) findViewById(R.id.webView1));
		this.backButton = ((ImageView) findViewById(R.id.backimage));
		this.lotteryIcon = ((ImageView) findViewById(R.id.imageView1));
		this.titleView = ((TextView) findViewById(R.id.guanshutop));
		this.pointsView = ((TextView) findViewById(R.id.jifenzhi));

		// If there is no network, none of the setup below runs, so chromeClient stays null and no
		// page is loaded.
		if (!DeviceUtils.isNetworkConnected(this)) {
			showMessage("网络不可用，请打开网络后重试");
		} else if (!isFinishing()) {
			this.progressBar = ((ProgressBar) findViewById(R.id.loading_progress));
			this.webView.setHorizontalScrollBarEnabled(false);
			this.webView.setHorizontalScrollbarOverlay(false);
			this.webView.setWebViewClient(new H5WebViewClient(this));
			this.chromeClient = new NewH5ChromeClient(this);
			this.webView.setWebChromeClient(this.chromeClient);
			this.webView.getSettings().setJavaScriptEnabled(true);
			Intent intent = getIntent();
			String str1 = intent.getExtras().getString("url");
			String str2 = intent.getExtras().getString("jifen");
			this.titleView.setText(intent.getExtras().getString("title"));
			this.pointsView.setText(str2);
			// The extras must include title, since a missing one fails on this comparison before
			// any page loads.
			if (!intent.getExtras().getString("title").equals("抽奖")) {
				this.pointsView.setVisibility(View.INVISIBLE);
				this.lotteryIcon.setVisibility(View.INVISIBLE);
			}
			// The body carries the same three identifying fields the rest of the app sends to its
			// own server.
			String str3 = "uid="
					+ Prefs.getString2("uid") + "&vsn="
					+ AppConfig.versionName + "&ctype=1";
			Log.e("url", str1.toString());
			this.webView.postUrl(str1.toString(), EncodingUtils.getBytes(str3, "BASE64"));
		}
		// Wired on both paths, so the screen can be closed even when no page was loaded.
		this.backButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Clearing with true also drops cached files on disk, so the next visit fetches the page
		// again.
		if (this.webView != null) {
			this.webView.clearCache(true);
		}
		this.customView = null;
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// the chrome client is only set up when a network was available
		if (this.chromeClient != null) {
			this.chromeClient.onHideCustomView();
		}
		this.webView.destroy();
		super.onDestroy();
	}

	final void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the WebView along with the activity stops its timers and media while the screen
		// is hidden; onResume restarts them.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}
}
