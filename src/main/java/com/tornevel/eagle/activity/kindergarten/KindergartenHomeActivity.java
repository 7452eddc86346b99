/*
 * Runs the kindergarten home screen: on creation it hides the action bar, injects views, asks the
 * server for the start picture and the entrance data, and plays a welcome clip. Each button
 * handler logs an analytics event, usually plays a short clip, and opens another screen, passing
 * the shared tag and cheerPic fields along as extras. Network replies go to StartPicCallback and
 * EntranceCallback, which both receive this activity. The start picture is requested again when a
 * launched screen returns RESULT_OK with request code 7871.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.AnalyticsUtils;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.MediaPlayerManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 幼儿园首页
 */
public class KindergartenHomeActivity extends NetBaseActivity {
	@ViewInject(R.id.imgAd)
	ImageView adImage;
	@ViewInject(R.id.imgNew)
	ImageView newImage;
	/**
	 * Forwarded to the vote and task screens as the kGCheerPic extra; it starts empty and tag
	 * starts null, so those screens get these defaults until the fields are assigned.
	 */
	String cheerPic = "";
	boolean adShown = false;
	String tag;
	BitmapUtils injector;
	/**
	 * Holds the most recently started clip and is overwritten by every handler, while teardown in
	 * onDestroy goes through MediaPlayerManager rather than this field.
	 */
	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_kindergarten_home);
		// Injection must follow setContentView so the @ViewInject fields resolve against this
		// layout's views.
		ViewUtils.inject(this);
		backEventKey = "klj-2.6-PI-1-img-t-pro-asyeysy-01bk";
		injector = new BitmapUtils(this);
		loadStartPic();

		player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
				R.raw.kindergarten_home);
		player.start();// 开始播放
		loadEntrances();
	}

	/**
	 * Sends uid, app version and ctype 1 to the entrance endpoint; unlike loadStartPic it sends no
	 * loginFlag.
	 */
	public void loadEntrances() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		HttpHelper.request(this, AppConfig.baseUrl+ "singkidsEntranceData",
				new EntranceCallback(KindergartenHomeActivity.this, this),
				params);
	}

	public void jumpComparePic(View v) {
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-03PIC");
		// Only the compare and vote screens are gated by login; the star shop and task handlers
		// open their screens unconditionally.
		if (ensureLoggedIn()) {
			player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
					R.raw.kindergarten_home_comparepic);
			player.start();// 开始播放
			openActivity(ComparePicActivtiy.class);
		}
	}

	public void jumpPointLike(View v) {
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-04vote");
		if (ensureLoggedIn()) {
			player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
					R.raw.kindergarten_home_pointlink);
			player.start();// 开始播放
			Intent intent = new Intent();
			intent.setClass(this, KindergartenInfoZan.class);
			intent.putExtra("tag", tag);
			intent.putExtra("kGCheerPic", cheerPic);
			startActivity(intent);
		}
	}

	/**
	 * 点击星星兑换按钮
	 */
	public void jumpStarShop(View v) {
		// 星星兑换页面
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-07AD");
		Bundle bundle = new Bundle();
		bundle.putBoolean("showBackBtn", true);
		bundle.putString("tag", tag);
		openActivity(StarShopActivity.class, bundle);
	}

	/**
	 * 点击任务按钮
	 */
	public void jumpTask(View v) {
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-02daily");
		player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
				R.raw.kindergarten_home_task);
		player.start();// 开始播放
		Intent intent = new Intent();
		intent.setClass(this, KindergartenTask.class);
		intent.putExtra("tag", tag);
		intent.putExtra("kGCheerPic", cheerPic);
		startActivity(intent);
	}

	/**
	 * 点击logo语音播放按钮
	 */
	public void playSound(View v) {
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-05logo");
		player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
				R.raw.kindergarten_home);
		player.start();// 开始播放
	}

	/**
	 * 点击小孩笑
	 */
	public void onSmile(View v) {
		AnalyticsUtils.onEvent(this,
				"klj-2.6-PI-1-img-t-pro-asyeysy-06kids");
		player = MediaPlayerManager.playRawResource(KindergartenHomeActivity.this,
				R.raw.kindergarten_home_smile);
		player.start();// 开始播放
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any clip still playing is stopped whenever a launched screen returns, whatever its
		// result or request code.
		MediaPlayerManager.stop();
		if (resultCode == Activity.RESULT_OK && requestCode == 7871) {
			// 重新加载启动图
			loadStartPic();
		}
	}

	private void loadStartPic() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid", "0"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		// loginFlag reports the current login state as "1" or "0", read at the moment of each
		// request.
		params.put("loginFlag", AppUtils.isLoggedIn(KindergartenHomeActivity.this) ? "1"
				: "0");

		HttpHelper.request(this, AppConfig.baseUrl + "getKdStartPic",
				new StartPicCallback(KindergartenHomeActivity.this, this),
				params);

	}

	@Override
	protected void onDestroy() {
		// Frees the player resources held by MediaPlayerManager before the base class finishes
		// tearing the screen down.
		MediaPlayerManager.release();
		super.onDestroy();
	}
}
