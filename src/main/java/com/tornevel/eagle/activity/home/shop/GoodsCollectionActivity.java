/*
 * Shows the user's followed shop goods in a paged list. The same goodsList instance is passed to
 * both the adapter and CollectionListener. loadPage requests one page of pageSize items from
 * creditShopMyAttention, and CollectionLoadCallback receives the response.
 */
package com.tornevel.eagle.activity.home.shop;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.GoodsCollectionAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.GoodsCollectionBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsCollectionActivity extends NetBaseActivity {
	@ViewInject(R.id.emptyView)
	private LinearLayout emptyView;
	XListView listView;
	GoodsCollectionAdapter adapter;
	ListPager<GoodsCollectionBean> listener;
	private ArrayList<GoodsCollectionBean> goodsList=new ArrayList<GoodsCollectionBean>();

	/**
	 * This value is sent as pageNum on every request and is also given to the listener, so both
	 * use the same page size of 10.
	 */
	private int pageSize=10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title="我想要的";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_collection);
		ViewUtils.inject(this);
		setupListView();
	}

	/**
	 * 初始化listview并加载数据
	 */
	private void setupListView() {
		adapter=new GoodsCollectionAdapter(this,goodsList);
		listView=(XListView)findViewSafe(R.id.listview);
		listView.setPullLoadEnable(true);
		listener=new CollectionListener(this,goodsList, listView, pageSize);
		listView.setXListViewListener(listener);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// Performs a footer click rather than calling loadPage, so the first load starts through
		// the list footer's click handling once the listener, adapter and empty view are attached.
		listView.getFooterView().performClick();
	}
	/**
	 * 加载某页
	 * @param page
	 */
	final void loadPage(int page) {
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		HttpHelper.request(this, AppConfig.serverUrl+"creditShopMyAttention", new CollectionLoadCallback(this), params);
	}

}
