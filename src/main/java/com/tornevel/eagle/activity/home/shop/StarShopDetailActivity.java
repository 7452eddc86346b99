/*
 * Shows one shop item fetched by id from "creditShopDetail", letting the user exchange it or enter
 * a draw, toggle attention and play an audio clip. loadGoodsDetail posts the request with the
 * intent's goodsId, and DetailResponseCallback receives the reply. setupViews and updateCountdown
 * read the goods field, so goods must be set before they run. updateCountdown shows days, hours,
 * minutes and seconds until the start time, and once that time passes it enables the exchange
 * button and removes timerTask from the handler. The MediaPlayer is paused in onPause, restarted
 * in onResume unless the user paused it, and released in onDestroy.
 */
package com.tornevel.eagle.activity.home.shop;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.widget.View3Pagers;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;

/**
 * 星级商城 -> 商品详情页
 * 
 */
public class StarShopDetailActivity extends NetBaseActivity {
	@ViewInject(R.id.backBtn)
	private ImageButton backButton;

	@ViewInject(R.id.title)
	private TextView titleView;

	/** 图片展示区 */
	@ViewInject(R.id.img)
	View3Pagers picRoller;

	/** 商品名 */
	@ViewInject(R.id.name)
	TextView nameView;

	/** 剩余数量 */
	@ViewInject(R.id.remain)
	TextView remainView;

	/** 配送方式 */
	@ViewInject(R.id.delivery)
	TextView deliveryView;

	/** 简介 */
	@ViewInject(R.id.intro)
	TextView introView;

	/** 所需星数 */
	@ViewInject(R.id.needStar)
	TextView needStarView;

	/** 兑换 */
	@ViewInject(R.id.exchange)
	TextView exchangeView;

	/** 购买 */
	@ViewInject(R.id.buy)
	TextView buyView;

	/** 心愿文字 */
	@ViewInject(R.id.wantText)
	TextView wantTextView;

	/** 播放/暂停按钮 */
	@ViewInject(R.id.playBtn)
	ImageView playButton;

	/** 心愿图片 */
	@ViewInject(R.id.wantPic)
	ImageView wantPicView;

	/** 兑换计时器 */
	@ViewInject(R.id.timeCounter)
	TextView timeCounterView;

	/**
	 * Null until the detail reply is handled; setupViews and updateCountdown dereference it.
	 */
	Goods goods;

	/**
	 * Created by playAudio and set back to null in onDestroy; the lifecycle methods check for null
	 * before touching it.
	 */
	MediaPlayer player;

	/**
	 * Read in onResume: when true, returning to the screen does not restart playback.
	 */
	boolean pausedByUser = false;

	boolean playbackStarted = false;

	/**
	 * Created when the activity is constructed on the main thread, so tasks posted to it run on
	 * the UI thread and may update views.
	 */
	Handler handler = new Handler();

	/**
	 * Removed from the handler once the start time passes and again in onDestroy.
	 */
	Runnable timerTask = new TimerTaskRunnable(this);

	@ViewInject(R.id.wantFrame)
	LinearLayout wantFrame;

	private String goodsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_shop_detail);
		ViewUtils.inject(this);
		actionBar.hide();
		loadGoodsDetail();
	}

	private void loadGoodsDetail() {
		goodsId = getIntent().getStringExtra("goodsId");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.appVersion);
		params.put("ctype", "1");
		params.put("goodsId", goodsId);
		String url = AppConfig.baseUrl + "creditShopDetail";
		HttpHelper.post(this, url, new DetailResponseCallback(this, this),
				params);
	}

	final void setupViews() {
		// Built from goods.id, so this must run only after goods is set.
		backEventKey = "klj-241-xxsd-0-icon-t-gift-"
				+ goods.id
				+ "-back";
		backButton.setOnClickListener(new DetailBackListener(this));
		titleView.setText(getResources().getString(
				R.string.home_shop_goods_detail));
	}

	void exchangeGoods(Goods goods) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.appVersion);
		params.put("ctype", "1");
		params.put("goodsId", goods.id + "");
		String exchangeUrl = AppConfig.baseUrl + "creditShopExchange";
		// Types 5 and 6 use the draw endpoint and all other types use the exchange endpoint;
		// updateCountdown labels the button by the same split.
		if (goods.type == 5 || goods.type == 6) {
			exchangeUrl = AppConfig.baseUrl + "creditShopLucky";
		}
		HttpHelper.post(this, exchangeUrl,
				new ExchangeResponseCallback(this, this, goods), params);
	}

	final void updateCountdown() {
		long now = System.currentTimeMillis();
		// startTime is compared with System.currentTimeMillis, so it is in epoch milliseconds.
		long leftTime = goods.startTime - now;
		// Only a negative difference ends the countdown; exactly 0 still takes the countdown
		// branch and shows all zeros.
		if (leftTime < 0) {
			if (goods.type == 5 || goods.type == 6) {
				exchangeView.setText(R.string.home_shop_lottery);
			} else {
				exchangeView.setText(R.string.home_shop_exchange);
			}
			exchangeView.setBackgroundResource(R.drawable.bnt_duihuan);
			timeCounterView.setVisibility(View.GONE);
			// Drops any pending timer callback once the button is enabled.
			handler.removeCallbacks(timerTask);
			exchangeView.setOnClickListener(new ExchangeClickListener(this));
		} else {
			// Example: 90,061,000 ms is 90,061 s, giving day 1, hour 25 % 24 = 1, min 1501 % 60 =
			// 1, sec 1.
			int day = (int) (leftTime / 1000 / 60 / 60 / 24);
			int hour = (int) (leftTime / 1000 / 60 / 60 % 24);
			int min = (int) (leftTime / 1000 / 60 % 60);
			int sec = (int) (leftTime / 1000 % 60);
			// Each part is passed to the format as a string, not a number.
			String timeFormat = getString(R.string.timeCounterFormat);
			String timeText = String.format(timeFormat, day + "", hour + "",
					min + "", sec + "");
			timeCounterView.setText(timeText);
		}
	}

	@Override
	protected void onDestroy() {
		// Pending timer callbacks are removed first so updateCountdown cannot run against a
		// destroyed screen.
		handler.removeCallbacks(timerTask);
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	private void toggleAttention(Goods goods) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.appVersion);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);
		String attentionParam = "1";
		// Flips the flag: "1" becomes "0" and any other value becomes "1".
		if (goods.attentionFlag.equals("1")) {
			attentionParam = "0";
		}
		params.put("attentionFlag", attentionParam);
		String attentionUrl = AppConfig.baseUrl + "creditShopAttention";
		// Local state and Prefs change before the reply arrives; StarShopActivity applies these
		// keys on resume only once "attentionNum" is also set.
		goods.attentionFlag = attentionParam;
		Prefs.putString("attentionGoodsId", goods.id);
		Prefs.putString("attentionGoodsStatus", attentionParam);
		HttpHelper.post(this, attentionUrl,
				new AttentionResponseCallback(this, goods), params);
	}

	/**
	 * 
	 * @description: 判断当前是否是静音模式
	 * @return true:静音模式 false: 非静音模式
	 * 
	 */
	final boolean isSilentMode() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			return true;
		} else {
			return false;
		}
	}

	void playAudio(String url) {
		player = new MediaPlayer();
		player.setOnCompletionListener(new PlaybackCompletionListener(this));
		try {
			player.setDataSource(url);
			// Preparation finishes asynchronously; PlaybackPreparedListener is told when it is
			// done.
			player.prepareAsync();
			player.setOnPreparedListener(new PlaybackPreparedListener(this));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	final void startPlayback() {
		// start needs a prepared player, so this runs after preparation completes.
		player.start();
		playButton.setImageResource(R.drawable.shop_pause_btn);
	}

	final void pausePlayback() {
		player.pause();
		playButton.setImageResource(R.drawable.shop_play_btn);
	}

	@Override
	protected void onPause() {
		// Pauses only a player that is actually playing, so the play/pause icon stays in step.
		if (player != null && player.isPlaying()) {
			this.pausePlayback();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Restarts only when a player exists, is not playing and was not paused by the user.
		if (player != null && !player.isPlaying() && !pausedByUser) {
			this.startPlayback();
		}
		super.onResume();
	}
}
