/*
 * Lists the users registered for the event whose id arrives in the "activityId" extra, ten per
 * page. One list is shared by the ApplyListAdapter that draws the rows and by the
 * ApplyUserListAdapter pager, which is set as the XListView listener. loadPage sends the page
 * number and page size to "registrationList", and ApplyUserListCallback handles the reply.
 */
package com.tornevel.eagle.activity.event;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.ApplyListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class ApplyUserListActivity extends NetBaseActivity {

	XListView listView;

	ListPager<UserInfoBean> listLoader;

	ApplyListAdapter listAdapter;

	/**
	 * Passed to the pager and also sent as pageNum, so both agree on how many rows make a page.
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "已报名用户";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_list);
		initList();
	}

	private void initList() {
		listView = (XListView) findViewSafe(R.id.listview);
		ArrayList<UserInfoBean> list = new ArrayList<UserInfoBean>();
		listAdapter = new ApplyListAdapter(this, list);
		listView.setPullLoadEnable(true);
		listLoader = new ApplyUserListAdapter(this, list, listView, pageSize);
		listView.setXListViewListener(listLoader);
		listView.setAdapter(listAdapter);
		// Clicks the list footer in code so that the first page starts loading without user input.
		listView.getFooterView().performClick();
	}

	final void loadPage(int page) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString("uid"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		map.put("page", String.valueOf(page));
		map.put("pageNum", String.valueOf(pageSize));
		map.put("activityId", getIntent().getStringExtra("activityId"));
		String url = AppConfig.baseUrl + "registrationList";
		HttpHelper.request(ApplyUserListActivity.this, url, new ApplyUserListCallback(ApplyUserListActivity.this), map);
	}

	@Override
	public void onBackPressed() {
		// Resets FinalBitmap's loading and failure images only when the user leaves by the back
		// key.
		FinalBitmap finalBitmap = FinalBitmap.create(this);
		finalBitmap.configLoadingImage((Bitmap) null);
		finalBitmap.configLoadfailImage((Bitmap) null);
		super.onBackPressed();
	}
}
