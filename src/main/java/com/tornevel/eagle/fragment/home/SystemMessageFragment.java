/*
 * Lists system messages page by page and reports them as seen when the fragment is destroyed.
 * onCreateView builds the list once with a SystemMessageListLoader and a MessageAdapter over a
 * shared messages list. loadPage posts viewMyPicFlowersV2 with a SystemMessageCallback that is
 * given the page number. onDestroy either posts updateWatchedFlag with lastTimeTick or, while that
 * is still 0, resets the stored messageSysCount.
 */
package com.tornevel.eagle.fragment.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.MessageAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.MessageBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class SystemMessageFragment extends Fragment {

	MessageAdapter adapter;

	private View rootView;

	private int pageSize = 10;

	/**
	 * Never assigned in this class; it is package-visible so same-package code can set it. Only a
	 * positive value makes onDestroy call markWatched.
	 */
	long lastTimeTick = 0;

	private ArrayList<MessageBean> messages = new ArrayList<MessageBean>();

	XListView listView;

	ListPager<MessageBean> loader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built only once; later calls reuse the view and the messages already loaded.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_curren_ranking,container, false);
			listView = (XListView) rootView .findViewById(R.id.listview);
			listView.setPullLoadEnable(true);
			loader = new SystemMessageListLoader(this, messages, listView, pageSize);
			listView.setXListViewListener(loader);
			adapter = new MessageAdapter(getActivity(), messages);
			listView.setAdapter(adapter);
			// Fires the footer's click only after the loader and adapter are attached.
			listView.getFooterView().performClick();
		}
		// Detach the cached view from its previous container, since a View may have only one
		// parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	void loadPage(final int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		// The page number goes to the callback as well as into the request params.
		HttpHelper.post(getActivity(), AppConfig.baseUrl + "viewMyPicFlowersV2", new SystemMessageCallback(this, page), params);
	}

	@Override
	public void onDestroy() {
		// With a time tick the server is asked to update the watched flag. Otherwise the loading
		// and fail placeholder images of a FinalBitmap are set to null and the local unread count
		// is set to zero.
		if (lastTimeTick > 0) {
			markWatched(lastTimeTick);
		} else {
			FinalBitmap imageLoader = FinalBitmap.create(getActivity());
			imageLoader.configLoadingImage((Bitmap) null);
			imageLoader.configLoadfailImage((Bitmap) null);
			Prefs.putInt("messageSysCount", 0);
		}
		super.onDestroy();
	}

	/**
	 * 通知后台修改observiedFlag标志
	 * @param timetick
	 */
	private void markWatched(long timetick) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("timetick", String.valueOf(timetick));
		HttpHelper.post(getActivity(), AppConfig.baseUrl + "updateWatchedFlag", new SystemCountResetCallback(this),params);
	}

}
