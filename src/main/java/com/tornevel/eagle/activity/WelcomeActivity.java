/*
 * Launch screen. On the first run it shows a welcome pager and records that it has been shown, and
 * it starts PushManager. On each start it either registers the device to obtain a user id, or,
 * with an id already stored, starts PretreatmentService and, on later launches, schedules message
 * 1. WelcomeHandler turns that message into a move to MainActivity, and onStop cancels it.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.WelcomeFragmentAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.service.PretreatmentService;
import com.tornevel.eagle.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.HashMap;

public class WelcomeActivity extends TopBaseActivity {
	/**
	 * Shared with RegisterCallback, which schedules the same delayed message once registration
	 * succeeds.
	 */
	Handler handler = new WelcomeHandler(this);
	/**
	 * Holds the "first" preference as read in onCreate, before it is set to 1, so it stays 0 for
	 * the whole first run even after the write.
	 */
	int firstLaunch;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_activity);
		
		firstLaunch = Prefs.getInt2("first");
        ViewPager pager = (ViewPager) this.findViewById(R.id.pager);
		PageIndicator indicator = (LinePageIndicator) findViewById(R.id.indicator);
		// The pager and its indicator are wired up only on the first run; otherwise the pager is
		// hidden.
		if(firstLaunch == 0) {
	        WelcomeFragmentAdapter adapter = new WelcomeFragmentAdapter(getSupportFragmentManager());
	        pager.setAdapter(adapter);
	        indicator.setViewPager(pager);
	        Prefs.putInt("first", 1);
		} else {
	        pager.setVisibility(View.GONE);
		}
		
		MobclickAgent.setDebugMode(true);
		
		//初始化百度云推送
		PushManager.startWork(getApplicationContext(), 0, DeviceUtils.getMetaDataString(this, "api_key"));
	}
	@Override protected void onStart() {
		super.onStart();
		PushManager.activityStarted(this);
		
		String uid = Prefs.getString2("uid");
		// An empty uid means no id has been stored yet; RegisterCallback then starts the service
		// and schedules the message when the reply arrives.
		if(TextUtils.isEmpty(uid)) {
			registerDevice();
		} else {
			startService(new Intent(this, PretreatmentService.class));
			// On the first run firstLaunch is 0, so no automatic move is scheduled from here.
			if(firstLaunch == 1) {
				handler.sendEmptyMessageDelayed(1, 3000);
			}
		}
	}
	/**
	 * Sends the app version, ctype 1, the channel and the value from DeviceUtils.getImei to
	 * userRegister; each onStart without a stored uid sends this again.
	 */
	private void registerDevice() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		params.put("deviceno", DeviceUtils.getImei(this));
		String url = AppConfig.baseUrl + "userRegister";
		HttpHelper.post(this, url, new RegisterCallback(this), params);
	}
	
	@Override public void onStop() {
		super.onStop();
		// 离开时取消待开的主界面，onStart 再次开始计时
		handler.removeMessages(1);
		PushManager.activityStoped(this);
	}

}
