/*
 * Lists the user's orders page by page in an XListView. The same ArrayList is handed to both
 * OrderAdapter and a ListPager, whose onLoadPage calls loadOrders with the next page number. Each
 * response goes back through onDataLoaded, and failures go through updateListState. initViews ends
 * by clicking the footer view, after the listener and adapter are set. Page 1 results also drive
 * the empty view, which reads "no orders" on an empty result and "tap to retry" on failure.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.OrderAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.net.HttpRequestCallBack;
import com.tornevel.eagle.model.OrderBean;
import com.tornevel.eagle.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @dw 我的订单
 * @name OrderListActivity
 */
public class OrderListActivity extends NetBaseActivity {

	// 订单listview
	XListView listView;
	/**
	 * Shares its list with pageLoader, so both see the same rows.
	 */
	OrderAdapter orderAdapter;
	ListPager<OrderBean> pageLoader;
	// 加载失败提示
	TextView hintText;
	ImageView hintImage;
	// 每页数量
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "我的订单";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		initViews();
	}
	
	private void initViews() {
		listView = (XListView) findViewSafe(R.id.listview);
		hintText = (TextView) findViewSafe(R.id.hintTv);
		hintImage = (ImageView) findViewSafe(R.id.hintImg);
		// The empty view is hidden on every successful response and shown only when page 1 is
		// empty or page 1 fails.
		listView.setEmptyView(findViewSafe(R.id.emptyView));
		ArrayList<OrderBean> orderBeans = new ArrayList<OrderBean>();
		orderAdapter = new OrderAdapter(this, orderBeans);
		listView.setPullLoadEnable(true);
		pageLoader = new ListPager<OrderBean>(orderBeans, listView, pageSize) {
			@Override
			public void onLoadPage(int nextPage) {
				loadOrders(nextPage);
			}
		};
		listView.setXListViewListener(pageLoader);
		listView.setAdapter(orderAdapter);
		// Runs last, once the pager listener and the adapter are attached.
		listView.getFooterView().performClick();
	}
	
	/**
	 * 请求订单列表
	 * @param pageIndex 页码
	 */
	final void loadOrders(final int pageIndex) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString2("uid"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		map.put("page", String.valueOf(pageIndex));
		map.put("pageNum", String.valueOf(pageSize));
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.baseUrl).append("myOrder");
		HttpHelper.request(this, sb.toString(), new HttpRequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<OrderBean> list = JSON.parseArray(responseInfo.result, OrderBean.class);
				// The parsed list is copied into a new ArrayList, and a null parse becomes an
				// empty one, so onDataLoaded never receives null.
				pageLoader.onDataLoaded(list == null ? new ArrayList<OrderBean>() : new ArrayList<OrderBean>(list), OrderListActivity.this, orderAdapter);
				listView.getEmptyView().setVisibility(View.GONE);
				// Only an empty page 1 shows the empty view; an empty later page leaves it hidden.
				if(pageIndex == 1 && (list == null || list.size() <= 0)) {
					hintText.setText("您暂时还没有订单，先逛逛吧");
					hintImage.setImageResource(R.drawable.order_empty);
					listView.getEmptyView().setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// The base failure handling runs first, then the pager updates the list state.
				// Only a page 1 failure shows the retry text; hintImage is not changed.
				super.onFailure(error, msg);
				pageLoader.updateListState(listView);
				if(pageIndex == 1) {
					hintText.setText("加载失败，请点击重试");
					listView.getEmptyView().setVisibility(View.VISIBLE);
				}
			}
		}, map);
	}
	
}
