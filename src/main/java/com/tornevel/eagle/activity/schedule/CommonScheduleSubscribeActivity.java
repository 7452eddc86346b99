/*
 * Lists subscribable plans fetched from the server. onCreate registers a broadcast receiver for
 * two subscription actions, builds the list view and an adapter over subscribeList, then posts a
 * refPlanList request whose SubscribeListCallback receives this activity. The receiver is
 * unregistered in onDestroy, matching the registration made in onCreate.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.SubscribeListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.SubscribeBean;
import com.tornevel.eagle.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonScheduleSubscribeActivity extends NetBaseActivity{
	private ListView listView;
	SubscribeListAdapter adapter;
	/**
	 * Starts empty, and this same list instance is the one given to the adapter.
	 */
	ArrayList<SubscribeBean> subscribeList = new ArrayList<SubscribeBean>();

	private BroadcastReceiver statusReceiver = new CommonSubscribeReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.Subscribetitle);
		super.onCreate(savedInstanceState);
		registerStatusReceiver();
		setContentView(R.layout.activity_subscribe_list);
		// initListView must run before initAdapter, because initAdapter sets the adapter on
		// listView.
		initListView();
		initAdapter();
	}

	public void registerStatusReceiver() {
		IntentFilter stateFilter = new IntentFilter();
		stateFilter.addAction("订阅状态");
		stateFilter.addAction("取消订阅");
		registerReceiver(statusReceiver, stateFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}

	public void initListView() {
		listView = (ListView)findViewById(R.id.subscribe_listview);
	}

	public void initAdapter() {
		adapter = new SubscribeListAdapter(this, subscribeList);
		listView.setAdapter(adapter);
		requestSubscribeList(1);
	}

	private void requestSubscribeList(int page) {
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("uid",PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype","1");
		String Url= AppConfig.BASE_URL+"refPlanList";
		// The activity is passed twice: once as the callback's owner and once as its second
		// argument.
		HttpUtil.postRequest(this, Url, new SubscribeListCallback(this, this), params);
	}
}
