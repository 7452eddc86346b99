/*
 * Shared base for the daily auction pages. Subclasses choose the layout, the server action and the
 * adapter. The base inflates the view once, binds the adapter to the goods list and posts one
 * request, whose callback fills goods and refreshes the adapter. Because the root view is kept,
 * the request runs only on the first onCreateView.
 */
package com.tornevel.eagle.fragment.auction;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AuctionGoodsBriefBean;
import com.tornevel.eagle.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 每日拍卖的一页商品列表（往期、今日、明日），首次显示时向服务器取一次
 */
abstract class AuctionGoodsListFragment extends Fragment {
	/**
	 * The callback changes this list in place, so it must stay the same instance that
	 * createAdapter handed to the adapter.
	 */
	ArrayList<AuctionGoodsBriefBean> goods = new ArrayList<AuctionGoodsBriefBean>();
	BaseAdapter adapter;
	private View rootView;

	/** 列表布局 */
	abstract int layoutId();

	/** 接口名，接在AppConfig.baseUrl后面 */
	abstract String action();

	abstract BaseAdapter createAdapter();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Later calls reuse the kept view and skip the request, so the data is not reloaded when
		// the page is shown again.
		if (rootView == null) {
			rootView = inflater.inflate(layoutId(), container, false);
			ListView listView = (ListView) rootView.findViewById(R.id.listView);
			adapter = createAdapter();
			listView.setAdapter(adapter);
			listView.setEmptyView(rootView.findViewById(R.id.emptyView));
			loadGoods();
		}
		// A reused root may still be attached to its old container, and a view can have only one
		// parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void loadGoods() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// The hosting activity must implement DialogMessageCallback, or this cast throws
		// ClassCastException.
		HttpUtil.postRequest(getActivity(), AppConfig.baseUrl + action(),
				new AuctionGoodsListCallback(this, (DialogMessageCallback) getActivity()), params);
	}
}
