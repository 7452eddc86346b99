/*
 * Shows the user's exchanged wishes as a paged list. onCreateView builds the view once, creating
 * the wishes list and sharing it between a WishExchangedListLoader and an ExchangedListAdapter.
 * loadPage posts myExchangeList with a WishExchangedCallback, which receives this fragment and so
 * can reach its loader, adapter and list.
 */
package com.tornevel.eagle.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.ExchangedListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class WishExchangedFragment extends Fragment {
	
	ExchangedListAdapter adapter;

	private View rootView;

	/**
	 * Created together with the view rather than at construction, so it is null until onCreateView
	 * first runs.
	 */
	private ArrayList<WishBean> wishes;

	private int pageSize = 10;

	XListView listView;

	ListPager<WishBean> loader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built once; later calls reuse the view and the wishes already loaded.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wish, container, false);
			listView = (XListView) rootView.findViewById(R.id.listview);
			listView.setPullLoadEnable(true);
			wishes = new ArrayList<WishBean>();

			loader = new WishExchangedListLoader(this, wishes, listView, pageSize);
			listView.setXListViewListener(loader);
			adapter = new ExchangedListAdapter(getActivity(), wishes);
			listView.setAdapter(adapter);
			// Fires the footer click after the loader and adapter are wired.
			listView.getFooterView().performClick();
		}
		// A View can have only one parent, so the cached view is detached before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		HttpHelper.post(getActivity(), AppConfig.baseUrl + "myExchangeList", new WishExchangedCallback(this), params);
	}
}
