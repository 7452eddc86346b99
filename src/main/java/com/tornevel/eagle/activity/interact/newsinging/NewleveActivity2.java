/*
 * Shows a countdown until a live room's door closes, with a button to start answering. onCreate
 * wires the start and back views, then asks the server for its time through ServerTimeCallback3.
 * Each RoomCountdown tick rewrites the remaining time. Once deadline is not after serverTime, or
 * the clock reads zero, the tick hides the start button and shows a closed message; onFinish does
 * the same. Every cancel call is guarded by timerRunning, so timer is only cancelled while that
 * flag is true.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

public class NewleveActivity2 extends NetBaseActivity {
	TextView timerText;
	Button startButton;
	RoomCountdown timer;
	int score = 0;
	Handler handler = new CountdownHandler(this);
	ImageView backButton;
	boolean timerRunning = false;;
	long startTimeMillis = 0;
	/**
	 * serverTime and deadline are compared on every tick but RoomCountdown never changes them, so
	 * the closing check depends on the values they already hold.
	 */
	long serverTime = 0;
	long deadline = 0;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.newlevel2);
		timerText = (TextView)findViewById(R.id.textView2);
		backButton = (ImageView)findViewById(R.id.fanhui);
		startButton = (Button)findViewById(R.id.kaishi);
		score = getIntent().getIntExtra("jifen", 0);
		Log.e("jifen", score+"");
		startButton.setOnClickListener(new QuestionsClickListener(this));
		backButton.setOnClickListener(new ExitClickListener2(this));
		getSerTime();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back or home key-down event matches this test, so pressing one of them cancels a
		// running timer and closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_HOME) && event.getAction()==KeyEvent.ACTION_DOWN) {// 点击返回键
			if(timerRunning)
			{timer.cancel();}
			finish();
		}
		// Returning false reports the key as not handled, even after finish has been called.
		return false;
	}
	public void getSerTime() {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		HttpHelper.request(NewleveActivity2.this, AppConfig.baseUrl+"getSerTime", new ServerTimeCallback3(this,NewleveActivity2.this), params);
	}
	//倒计时器
	@SuppressLint("SimpleDateFormat")
	class RoomCountdown  extends CountDownTimer {
		int tickCount = 0;
		/**
		 * Cleared on closing, so later ticks no longer overwrite the closed message with a time.
		 */
		boolean showTimer=true;
	
		public RoomCountdown (long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			System.out.println("你好");
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are formatted as a clock time in GMT: 90000 ms shows as
			// 00:01:30.
			Date date = new Date(millisUntilFinished);
			// HH counts hours of a day, so a remaining time of 25 hours (90000000 ms) shows as
			// 01:00:00.
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			String str = dateFormat.format(date);
			Log.e("str", str+"");
			tickCount++;
			if(showTimer)			
				timerText.setText(Html.fromHtml("离直播密室门关闭,还剩<font color=red>"+str+"</font>"));
			if(deadline<=serverTime||str.equals("00:00:00"))
			{
				if(timerRunning)
				{timer.cancel();}
				showTimer=false;
				timerText.setText("答题时间已经过了，下次准时哦！");
				startButton.setVisibility(View.INVISIBLE);
			}			
		}
		@Override
		public void onFinish() {
			if(timerRunning)
			{timer.cancel();}
			timerText.setText("答题时间已经过了，下次准时哦！");
			startButton.setVisibility(View.INVISIBLE);
		}
		
	}
}
