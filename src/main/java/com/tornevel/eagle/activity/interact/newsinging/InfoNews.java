/*
 * Shows the song list for one phase inside the main music screen. onCreate inflates the layout and
 * binds a MusicItemRowAdapter over the items list and the shared rows list. It then builds the
 * gesture detector and posts a getSongs request whose phase is the riqi extra; the reply goes to
 * NewsListCallback. Touches are relayed between this activity and MainActivity, so a gesture on
 * either screen reaches both detectors.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.adapter.MusicItemRowAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoNews extends TopBaseActivity {
	
	static ListView listView;
	MusicItemRowAdapter adapter;
	NewMusciListBean listBean;
	ArrayList<NewMusciListItem2Bean> items = new ArrayList<NewMusciListItem2Bean>();
	/**
	 * Static, so every InfoNews instance, one per embedded phase, hands this same list to its
	 * adapter.
	 */
	static ArrayList<NewMusciListItem2Bean> rows = new ArrayList<NewMusciListItem2Bean>();

	Handler handler = new SongListHandler(this);
	int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newgepage_info_news);
		
		listView = (ListView) this.findViewById(R.id.listView1);

		adapter = new MusicItemRowAdapter(this, items, rows);
		listView.setAdapter(adapter);
		// gestureListener is a field initializer and is already set here. The detector is static,
		// so the newest instance replaces it, and the static handleTouch works only after some
		// onCreate has run.
		gestureDetector = new GestureDetector(this, gestureListener);
		// Any failure while building the request, such as an intent without extras, is swallowed,
		// so the screen still shows its empty list.
		try {
			loadNews();
		} catch (Exception e) {
		}
	}
	
	@SuppressLint("NewApi")
	private void loadNews() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		
		Intent intent=this.getIntent();
		// A missing riqi key becomes an empty phase. MainActivity passes "" on first load and a
		// tab label afterwards.
		params.put("phase", intent.getExtras().getString("riqi",""));
		Log.e("riqi", intent.getExtras().getString("riqi",""));
		
		Log.e("params", params.toString() + "");
		HttpHelper.post(this, AppConfig.baseUrl + "getSongs",
				new NewsListCallback(this, this), params);
	}
	
	private static GestureDetector gestureDetector; // 触屏事件检测器

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeds the event to MainActivity's detector as well as this one before normal dispatch,
		// so both screens see the same gesture.
		MainActivity.handleTouch(ev);
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	public static boolean handleTouch(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}
	
	/** 触屏操作 **/
	private GestureDetector.OnGestureListener gestureListener = new FlingListener(this);
}
