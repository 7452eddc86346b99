/*
 * Paged list of featured videos. onCreate wires an XListView to NewVideoListAdapter and a
 * VideoListPageLoader, then clicks the footer to load the first page. Each page request goes
 * through loadVideos, and its reply reaches VideoListCallback2. That callback stores response,
 * posts message 0 to VideoListHandler and hands the page to pageLoader. A broadcast receiver,
 * registered in onCreate and removed in onDestroy, turns play broadcasts into updateWatchTimes
 * requests whose reply may show a VipDialog.
 */
package com.tornevel.eagle.activity.tool;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.NewVideoListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListActivity extends NetBaseActivity{
	/**
	 * Static field: VideoListCallback2 reads it as VideoListActivity.listView, and each onCreate
	 * overwrites it.
	 */
	static XListView listView;
	/**
	 * Last parsed list reply; it is set by VideoListCallback2, read by VideoListHandler and is
	 * null until the first reply.
	 */
	NewMusciListBean response;
	
	/** 数据源 */
	ArrayList<NewVideoListItemBean> videos = new ArrayList<NewVideoListItemBean>();
	
	NewVideoListAdapter adapter;
	PagedListController<NewVideoListItemBean> pageLoader;
	/**
	 * The same value is sent as pageNum and given to the page loader, so both work with pages of
	 * 10.
	 */
	private int pageSize = 10;

	/**
	 * Only intents carrying this action reach the receiver registered below.
	 */
	private final String filterAction = "视频广播sing";
	private static GestureDetector gestureDetector;
	/**
	 * Page last requested by the page loader; onResume requests it again, starting from 0.
	 */
	int currentPage = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "精选视频";
		super.onCreate(savedInstanceState);
		// Registered before the layout is set; onDestroy unregisters the same receiver.
		registerVideoReceiver();
		setContentView(R.layout.videolistpage_info);
		listView = (XListView) findViewById(R.id.listView1);

		adapter = new NewVideoListAdapter(VideoListActivity.this, videos,"1");

		listView.setPullLoadEnable(true);
		// The loader receives the same videos list that the adapter shows.
		pageLoader = new VideoListPageLoader(this, videos, listView, pageSize);
		
		listView.setXListViewListener(pageLoader);
		listView.setAdapter(adapter);
		
		//自动加载第一页
		listView.getFooterView().performClick();
		// gestureListener is a field initializer, so it already exists when onCreate builds the
		// detector.
		gestureDetector = new GestureDetector(this, gestureListener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.myvideolist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.myvideo:
			// checkLogin gates opening the user's own video list; without a login nothing is
			// started here.
			if(AppUtils.checkLogin(this)){
				Intent intent = new Intent();
				intent.setClass(this,MyVideoListActivity.class);
				intent.putExtra("name", "我的订购");
				startActivity(intent);

			}
			break;
		}
		// Returns true for every item, including items not handled above.
		return true;
	}
	/**
	 * Requests currentPage again every time the screen resumes; any exception from the request is
	 * only printed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try{
			loadVideos(currentPage);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds the request for one page, with page taken from the loader and pageNum set to
	 * pageSize. The reply goes to VideoListCallback2, with this activity as its dialog callback.
	 */
	final void loadVideos(int page) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));

		Log.e("params",params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL+ "videos/getBestVideos", new VideoListCallback2(this, this), params);
	}
	/**
	 * Field initializers run at construction, before onCreate, so handler, gestureListener and
	 * receiver exist by the time onCreate uses them.
	 */
	Handler handler = new VideoListHandler(this);
	int pageIndex = 0;
	private GestureDetector.OnGestureListener gestureListener = new VideoListGestureListener(this);
	private BroadcastReceiver receiver = new VideoListReceiver(this);
	public void registerVideoReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(filterAction);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Asks the server to count a view of vodId, sending vType "1" when isPay is true and "0"
	 * otherwise. The reply goes to VideoPlayCheckCallback, which shows a VipDialog when play is
	 * not allowed.
	 */
	final void updateWatchTimes(String vodId,String playPath,Boolean isPay) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("vodId",vodId);
		if(isPay){
			params.put("vType", "1");
		}else{
			params.put("vType", "0");
		}
		Log.e("params", params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL+ "videos/updateVideoWatchTimes", new VideoPlayCheckCallback(this, this,vodId), params);
	}
}
