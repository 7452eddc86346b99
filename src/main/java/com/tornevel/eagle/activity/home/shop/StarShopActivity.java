/*
 * Lists shop goods in a pull-to-load XListView, paging through the "creditShop" endpoint with an
 * optional "tag" filter taken from the intent. setupList builds the adapter over the shared
 * goodsList and hands the list view to a GoodsListLoader as its listener. It adds a star-count
 * header for logged-in users and then taps the footer. requestGoods posts one page request, whose
 * reply goes to GoodsResponseHandler. onResume refreshes the star count, applies an attention
 * change recorded in Prefs by another screen, then clears those keys.
 */
package com.tornevel.eagle.activity.home.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainBaseFragmentActivity;
import com.tornevel.eagle.adapter.GoodsAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 星级商城
 * 
 */
public class StarShopActivity extends MainBaseFragmentActivity {
	@ViewInject(R.id.backBtn)
	private ImageButton backButton;

	@ViewInject(R.id.title)
	private TextView titleView;

	@ViewInject(R.id.moreBtn)
	private ImageButton moreButton;

	/** 当前星数 */
	private TextView starNumView;

	GoodsAdapter adapter;

	@ViewInject(R.id.listview1)
	XListView listView;

	/**
	 * One shared list: the adapter displays it and the loader fills it, so both must hold this
	 * same instance.
	 */
	private ArrayList<Goods> goodsList = new ArrayList<Goods>();

	/**
	 * Sent as "pageNum" in every request and also given to the loader, so both use the same page
	 * size.
	 */
	private int pageSize = 10;

	ListPager<Goods> loader;

	private boolean showBackBtn = false;

	private String tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_shop);
		ViewUtils.inject(this);
		showBackBtn = getIntent().getBooleanExtra("showBackBtn", false);
		tag = getIntent().getStringExtra("tag");
		setupList();
	}

	private void setupList() {
		setupTitleBar();
		adapter = new GoodsAdapter(this, goodsList);
		listView.setPullLoadEnable(true);
		loader = new GoodsListLoader(this, goodsList, listView, pageSize);
		if (AppUtils.isLoggedIn(this)) {
			View header = getLayoutInflater().inflate(
					R.layout.star_shop_header, null);
			starNumView = (TextView) header.findViewById(R.id.starNum);
			// The header is only added for logged-in users, so starNumView stays null otherwise.
			listView.addHeaderView(header);
		}
		listView.setXListViewListener(loader);
		// The adapter is attached after addHeaderView; older ListView versions reject headers
		// added once an adapter is set.
		adapter = new GoodsAdapter(this, goodsList);
		listView.setAdapter(adapter);
		// Simulates a tap on the list's footer once the loader and adapter are attached, so any
		// click handling on the footer runs with both in place.
		listView.getFooterView().performClick();
	}

	private void setupTitleBar() {
		// The back button appears only when the launcher passes showBackBtn=true; the default
		// false hides it.
		if (showBackBtn) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new StarShopBackListener(this));
		} else {
			backButton.setVisibility(View.GONE);
		}
		titleView.setText(getResources()
				.getString(R.string.home_shop_star_shop));
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(new MoreClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// starNumView exists only when the header was added, so it is checked along with the
		// login state.
		if (AppUtils.isLoggedIn(this) && starNumView != null) {
			starNumView.setText(Prefs.getInt2("myStar") + "");
		}
		/** 同步商品关注信息 */
		String goodsId = Prefs.getString("attentionGoodsId", "");
		String attentionGoodsStatus = Prefs.getString("attentionGoodsStatus",
				"");
		String attentionNum = Prefs.getString("attentionNum", "");
		// All three keys must be non-empty; if any is missing, nothing is synced and the keys are
		// left as they are.
		if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(attentionGoodsStatus)
				|| TextUtils.isEmpty(attentionNum)) {
			return;
		}
		// Matches by id, so every list entry with that id is updated.
		for (Goods g : goodsList) {
			if (g.id.equals(goodsId)) {
				g.attentionFlag = attentionGoodsStatus;
				g.focus = attentionNum;
			}
		}
		adapter.notifyDataSetChanged();
		 // Clearing the keys makes the sync one-shot, so a later resume does not reapply an old
		 // change.
		 Prefs.putString("attentionGoodsId", "");
		 Prefs.putString("attentionGoodsStatus", "");
		 Prefs.putString("attentionNum", "");
	}

	/**
	 * Builds the form parameters for one page as strings, e.g. page 2 gives "page"="2" and
	 * "pageNum"="10".
	 */
	final void requestGoods(final int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.appVersion);
		params.put("ctype", "1");
		params.put("page", page + "");
		params.put("pageNum", pageSize + "");
		// The tag filter is only sent when the intent supplied a non-empty tag.
		if(!TextUtils.isEmpty(tag))
		{
			params.put("tag", tag);
		}
		String url = AppConfig.baseUrl + "creditShop";
		HttpHelper.post(this, url, new GoodsResponseHandler(this), params);
	}
}
