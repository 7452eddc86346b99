/*
 * Lists the user's exchange records. setupViews hides the action bar in favour of a custom title
 * bar and attaches an adapter that starts with an empty list, plus the empty view.
 * loadExchangeList then posts uid, vsn and ctype to creditShopMyExchange, and ExchangeListCallback
 * receives the reply.
 */
package com.tornevel.eagle.activity.home.shop;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.adapter.ExchangeRecordAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class MyExchangeActivity extends BaseActivity {

	@ViewInject(value = R.id.backBtn)
	private ImageButton backButton;
	@ViewInject(value = R.id.title)
	private TextView titleText;

	@ViewInject(value = R.id.emptyView)
	private LinearLayout emptyView;
	
	@ViewInject(value = R.id.listView)
	ListView listView;

	ExchangeRecordAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exchange);
		ViewUtils.inject(this);
		setupViews();
	}

	/**
	 * 初始化控件 并加载数据
	 */
	private void setupViews() {
		setupTitleBar();
		// The adapter starts with an empty list, so the list and empty view are in place before
		// the single request returns.
		adapter=new ExchangeRecordAdapter(this,new ArrayList<>());
		listView.setAdapter(adapter);
		// Set before loading, so the list shows emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		loadExchangeList();
	}

	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar() {
		actionBar.hide();
		// The custom back button stands in for the hidden action bar's navigation.
		backButton.setOnClickListener(new ExchangeBackListener2(this));
		titleText.setText(getResources().getString(R.string.home_shop_my_exchange));
	}

	/**
	 * 加载兑换列表
	 */
	private void loadExchangeList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		HttpHelper.request(this, AppConfig.serverUrl+ "creditShopMyExchange", new ExchangeListCallback(this), params);
	}
	

}
