package com.tornevel.eagle.fragment.interact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.adapter.RankingAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 答题，本期排行：所有元素初始化操作
 */
public class CurrentRankingFragment extends Fragment {

	private View rootView;
	/**
	 * One list instance backs both the pager and the adapter, so rows the pager adds show in the
	 * adapter.
	 */
	private ArrayList<UserInfoBean> userList = new ArrayList<UserInfoBean>();
	XListView listView;
	RankingAdapter adapter;
	ListPager<UserInfoBean> listListener;
	/**
	 * Given to the pager and sent as pageNum, so both agree on the page size.
	 */
	private int pageSize = 10;

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
		// The views, pager and adapter are built only once. Later calls reuse the cached rootView.
		if (null == rootView) {
			rootView = inflate.inflate(R.layout.fragment_curren_ranking, container, false);
			listView = (XListView) rootView.findViewById(R.id.listview);
			listView.setPullLoadEnable(true);// 启动上拉加载
			listListener = new CurrentRankingListLoader(this, userList, listView, pageSize);
			listView.setXListViewListener(listListener);
			adapter = new RankingAdapter(getActivity(), userList);
			listView.setAdapter(adapter);

			// A footer click in code starts the first page load. It runs only on first creation.
			listView.getFooterView().performClick();
		}
		/*
		 * 因为重用View，导致出现“The specified child already has a parent. You must call removeView()”错误。
		 * 在添加rootView到container内之前，先从rootView的parent中删除rootView。
		 */
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 请求服务器数据的方法
	 * 
	 * @param page 页码
	 */
	final void loadRanking(int page) {
		/** 请求服务器数据 */
		RankingActivity activity = (RankingActivity) getActivity();
		// The cast above needs a RankingActivity host; any other host throws ClassCastException.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("uid", Prefs.getString2("uid"));
		paramsMap.put("vsn", AppConfig.versionName);
		paramsMap.put("ctype", "1");
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("pageNum", String.valueOf(pageSize));
		String url = AppConfig.baseUrl + "getLatestRank";
		// The callback keeps the activity taken here, not one fetched when the response arrives.
		HttpHelper.request(activity, url, new CurrentRankingCallback(this, activity), paramsMap);
	}
}
