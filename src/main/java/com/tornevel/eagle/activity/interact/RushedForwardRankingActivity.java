/*
 * Shows a paged ranking list and a view for the user's own rank. initListView shares one empty
 * list between the adapter and a RankingListController, makes the controller the list listener and
 * starts loading. loadRankingPage posts the page and page size to getRunTogetherGameRank.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.RankingAdapter2;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 排行榜
 */
public class RushedForwardRankingActivity extends NetBaseActivity {

	XListView listView;//列表的控件
	TextView rankingTextView;//我的排名的控件
	PagedListController<UserInfoBean> pageListener;//下拉更多的监听器
	RankingAdapter2 adapter;//adapter
	/**
	 * Passed to the controller and sent as pageNum, so both use the same page length.
	 */
	private int pageSize = 10;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "排行榜";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rushed_forward_ranking);
		initListView();
	}

	/**
	 * 初始化listview
	 */
	private void initListView() {
		rankingTextView = (TextView) getView(R.id.rankingTv);
		listView = (XListView) getView(R.id.listview);
		// Starts empty, and the same instance is handed to both the adapter and the controller.
		ArrayList<UserInfoBean> rankings = new ArrayList<UserInfoBean>();
		adapter = new RankingAdapter2(this, rankings);
		listView.setPullLoadEnable(true);
		pageListener = new RankingListController(this, rankings,
				listView, pageSize);
		listView.setXListViewListener(pageListener);
		listView.setAdapter(adapter);
		// A simulated tap on the footer starts loading the first page without user action.
		listView.getFooterView().performClick();
	}
	

	/**
	 * 排行榜的分页查询
	 * @param page 页数
	 */
	final void loadRankingPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil
				.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "getRunTogetherGameRank",
				new RushedForwardRankingCallback(this), params);
	}

	@Override
	public void onBackPressed() {
		// Only delegates to the default back behaviour.
		super.onBackPressed();
	}

	
}
