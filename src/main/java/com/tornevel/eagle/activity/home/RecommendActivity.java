/*
 * Lists recommended apps page by page, in the same way as the order list. One ArrayList is shared
 * by RecommendAdapter and a ListPager, whose onLoadPage calls loadApps; responses return through
 * onDataLoaded and failures through updateListState. initViews ends with a footer click after the
 * listener and adapter are set. Pressing back clears the placeholder bitmaps of a FinalBitmap
 * built for this context before leaving.
 */
package com.tornevel.eagle.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.RecommendAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.net.HttpRequestCallBack;
import com.tornevel.eagle.model.AppBean;
import com.tornevel.eagle.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * @dw 应用推荐
 * @name RecommendActivity
 */
public class RecommendActivity extends NetBaseActivity {

	// 分页加载器
	ListPager<AppBean> pageLoader;
	XListView listView;
	// 每页数量
	private int pageSize = 10;
	RecommendAdapter appAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "应用推荐";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		initViews();
	}
	
	private void initViews() {
		listView = (XListView) findViewSafe(R.id.listview);
		// The same list instance goes to the adapter and the pager, so the rows are whatever the
		// pager puts in it.
		ArrayList<AppBean> appBeans = new ArrayList<AppBean>();
		appAdapter = new RecommendAdapter(this, appBeans);
		listView.setPullLoadEnable(true);
		pageLoader = new ListPager<AppBean>(appBeans, listView, pageSize) {
			@Override
			public void onLoadPage(int nextPage) {
				loadApps(nextPage);
			}
		};
		listView.setXListViewListener(pageLoader);
		listView.setAdapter(appAdapter);
		// Runs after the listener and adapter are attached.
		listView.getFooterView().performClick();
	}
	
	/**
	 * 请求推荐应用列表
	 * @param pageIndex 页码
	 */
	final void loadApps(final int pageIndex) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString2("uid"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		map.put("page", String.valueOf(pageIndex));
		map.put("pageNum", String.valueOf(pageSize));
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.baseUrl).append("recommandApp");
		HttpHelper.request(this, sb.toString(), new HttpRequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<AppBean> list = JSON.parseArray(responseInfo.result, AppBean.class);
				// A null parse becomes an empty list and any result is copied, so onDataLoaded
				// always gets a fresh, non-null list.
				pageLoader.onDataLoaded(list == null ? new ArrayList<AppBean>() : new ArrayList<AppBean>(list), RecommendActivity.this, appAdapter);
				// Only an empty first page shows the empty view; later empty pages leave it as it
				// is.
				if(pageIndex == 1 && (list == null || list.size() <= 0)) listView.getEmptyView().setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				// On failure only the pager's list state is updated, with no hint text or empty
				// view, unlike the order list.
				pageLoader.updateListState(listView);
			}
			
		}, map);
	}
	
	@Override
	public void onBackPressed() {
		// Builds a FinalBitmap for this context and clears its loading and failure placeholders
		// before the normal back handling runs.
		FinalBitmap bitmapUtils = FinalBitmap.create(this);
		bitmapUtils.configLoadingImage((Bitmap) null);
		bitmapUtils.configLoadfailImage((Bitmap) null);
		super.onBackPressed();
	}
	
}
