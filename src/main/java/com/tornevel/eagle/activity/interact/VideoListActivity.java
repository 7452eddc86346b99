/*
 * Shows a paged video list. initList connects an XListView to a VideoAdapter and a VideoPageLoader
 * that share one list, then taps the footer in code to trigger the first page. loadVideos requests
 * one page of pageSize items from getVideos, with a VideoListCallback that knows the page number.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频列表
 */
public class VideoListActivity extends NetBaseActivity {

	XListView listView;
	ListPager<VideoBean> loader;
	com.tornevel.eagle.adapter.VideoAdapter adapter;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videolist);
		actionBar.show();
		((TextView) findViewSafe(R.id.title)).setText("《疯狂的麦咭》视频");
		initList();
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		listView = (XListView) findViewSafe(R.id.listview);
		// The adapter and the loader get the same list object, so changes made through one are
		// seen by the other.
		ArrayList<VideoBean> videos = new ArrayList<VideoBean>();
		adapter = new com.tornevel.eagle.adapter.VideoAdapter(this, videos);
		listView.setPullLoadEnable(true);

		loader = new VideoPageLoader(this, videos, listView, pageSize);
		listView.setXListViewListener(loader);
		listView.setAdapter(adapter);
		// The first page is triggered through the footer's click handler rather than by a direct
		// loadVideos call.
		listView.getFooterView().performClick();
	}

	/**
	 * 加载视频
	 * 
	 * @param p
	 */
	final void loadVideos(final int p) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// page is the number passed in and pageNum is always pageSize; for example, p=2 sends
		// page=2 and pageNum=10.
		params.put("page", String.valueOf(p));
		params.put("pageNum", String.valueOf(pageSize));

		HttpHelper.request(this, AppConfig.baseUrl + "getVideos", new VideoListCallback(this, p), params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 4327 refreshes the list: the adapter is notified and then set again so
		// the list redraws.
		if (requestCode == 4327) {
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
		}
	}

}
