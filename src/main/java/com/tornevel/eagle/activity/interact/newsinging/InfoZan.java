/*
 * Shows a list of praise entries fetched from the server and lets the user send a praise for a
 * kid. onCreate registers a broadcast receiver for the action string and builds the list view with
 * a ZanListAdapter over the items and rows lists. It then posts one request for up to 100 entries,
 * whose response goes to ZanListCallback. praiseKids posts to a separate endpoint handled by
 * ZanCallback, and the receiver registered in onCreate is unregistered in onDestroy, so the two
 * calls must stay paired.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.adapter.ZanListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.NewZanListBean;
import com.tornevel.eagle.model.NewZanListItemBean;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoZan extends TopBaseActivity {
	ImageView backImage;
	TextView pointsView;
	MediaPlayer mediaPlayer;
	ArrayList<NewZanListItemBean> rows = new ArrayList<NewZanListItemBean>();
	ArrayList<NewZanListItemBean> items = new ArrayList<NewZanListItemBean>();

	static ListView listView;
	NewZanListBean listBean;
	ZanListAdapter adapter;
	/**
	 * Broadcast action matched by actionReceiver; senders must use exactly the same string for the
	 * receiver to fire.
	 */
	private final String action = "点赞广播";

	private BroadcastReceiver actionReceiver = new ActionReceiver(this);

	Handler zanHandler = new ZanMessageHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerZanReceiver();
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.setContentView(R.layout.newdianzan_info_news);
		pointsView = (TextView) this.findViewById(R.id.jifenzhi);
		
		listView = (ListView) this.findViewById(R.id.listView1);
		backImage = (ImageView) findViewById(R.id.backimage);
		backImage.setOnClickListener(new CloseClickListener(this));
		adapter = new ZanListAdapter(this, items, rows);
		listView.setAdapter(adapter);
		// Any exception thrown while building or sending the request is caught here, so onCreate
		// still completes and the empty list stays on screen.
		try {
			loadZanList();
		} catch (Exception e) {
		}

	}


	public void registerZanReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		registerReceiver(actionReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(actionReceiver);
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	final void loadZanList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// Asks for page 0 with up to 100 entries per page in a single request.
		params.put("page", "0");
		params.put("pageNum", "100");
		
		Log.e("params", params.toString() + "");
		HttpHelper.post(this, AppConfig.baseUrl + "singkidsList",
				new ZanListCallback(this, this), params);
	}
	
	/**
	 * kidId is sent as-is alongside the same uid, vsn and ctype fields that loadZanList sends.
	 */
	void praiseKids(String kidId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("kidId", kidId);
		
		Log.e("params", params.toString() + "");
		HttpHelper.post(this, AppConfig.baseUrl + "praiseForKids",
				new ZanCallback(this, this), params);
	}
}
