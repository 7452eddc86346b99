/*
 * Shows the electronic tickets of one order. The order id comes from the launching intent's "id"
 * extra and is sent with the user id to getTransTwoDim. The parsed TicketListtBean's tickets then
 * fill a ListView through TicketAdapter. initViews runs before loadTicket so that listView is set
 * when the response arrives.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.TicketAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.TicketListtBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.net.HttpRequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.HashMap;

/**
 * @dw 电子票详情
 * @name OrderDetailActivity
 */
public class OrderDetailActivity extends NetBaseActivity {

	TicketAdapter ticketAdapter;
	ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "电子票";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initViews();
		loadTicket();
	}
	
	private void initViews() {
		listView = (ListView) findViewSafe(R.id.listview);
	}
	
	/**
	 * 获取电子票，订单id取自intent
	 */
	private void loadTicket() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString2("uid"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		// The caller must supply the order id as a String extra named "id".
		map.put("id", getIntent().getStringExtra("id"));
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.baseUrl).append("getTransTwoDim");
		HttpHelper.request(this, sb.toString(), new HttpRequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				TicketListtBean ticketList = JSON.parseObject(responseInfo.result, TicketListtBean.class);
				// Each response builds a new adapter, which replaces any earlier one on the list.
				ticketAdapter = new TicketAdapter(OrderDetailActivity.this, ticketList.tickets);
				listView.setAdapter(ticketAdapter);
			}
		}, map);
	}
	
}
