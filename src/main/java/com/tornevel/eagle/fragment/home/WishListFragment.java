/*
 * Shows the user's wish list in pages and puts wishes announced by broadcast at the top.
 * onCreateView builds the list once with a WishListLoader and a WishListAdapter over a shared
 * wishes list, and registers a receiver for the WISHADDED action on every call; onDestroyView
 * unregisters it. loadPage posts myWishList with a WishListCallback. The receiver inserts any
 * WishBean it gets at the front and refreshes the adapter.
 */
package com.tornevel.eagle.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.WishListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class WishListFragment extends Fragment {

	WishListAdapter adapter;

	private View rootView;

	private ArrayList<WishBean> wishes;

	private int pageSize = 10;

	XListView listView;

	ListPager<WishBean> loader;

	/**
	 * Created once with the view and reused for every register and unregister pair.
	 */
	private WishAddedReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wish, container, false);
			receiver = new WishAddedReceiver();

			listView = (XListView) rootView.findViewById(R.id.listview);
			listView.setPullLoadEnable(true);
			wishes = new ArrayList<WishBean>();

			loader = new WishListLoader(this, wishes, listView, pageSize);
			listView.setXListViewListener(loader);
			adapter = new WishListAdapter(getActivity(), wishes);
			listView.setAdapter(adapter);
			// Fires the footer click once the loader and adapter are in place.
			listView.getFooterView().performClick();
		}
		// registered on every view creation to pair with the unregister in onDestroyView
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.tornevel.eagle.action.WISHADDED");
		getActivity().registerReceiver(receiver, mFilter);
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
		HttpHelper.post(getActivity(), AppConfig.baseUrl + "myWishList", new WishListCallback(this), params);
	}

	@Override
	public void onDestroyView() {
		// Undoes the registration made in onCreateView, so the receiver is not left registered
		// while the view is gone.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	private class WishAddedReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The wish arrives as a Parcelable extra under "bean"; intents without it are ignored.
			WishBean wishBean = intent.getParcelableExtra("bean");
			if (wishBean != null) {
				// Index 0 puts the new wish at the top of the list.
				wishes.add(0, wishBean);
				adapter.notifyDataSetChanged();
			}
		}

	}
}
