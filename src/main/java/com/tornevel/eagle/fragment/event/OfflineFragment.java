/*
 * Shows a paged list of offline events in an XListView. onCreateView builds the view once and
 * wires the list, an OfflineLoader and an EventAdapter around one shared events list. The loader
 * calls loadPage, which posts the request with an OfflineCallback, and that callback feeds the
 * parsed results back through the loader and adapter. The endpoint depends on whether the host
 * activity is a MyEventActivity, and requests carry activityAreaType 2.
 */
package com.tornevel.eagle.fragment.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.home.MyEventActivity;
import com.tornevel.eagle.adapter.EventAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class OfflineFragment extends Fragment {
	
	/**
	 * Package-visible so OfflineCallback can reach it; the same holds for listView and loader.
	 */
	EventAdapter adapter;
	
	private View rootView;

	private ArrayList<EventBean> events = new ArrayList<EventBean>();

	private int pageSize = 10;

	XListView listView;
	
	ListPager<EventBean> loader;

	private String activityType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once; later calls reuse it and keep the loaded list.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_offline, container,false);
			listView = (XListView) rootView.findViewById(R.id.listview);
			listView.setPullLoadEnable(true);
			loader = new OfflineLoader(this, events, listView, pageSize);
			listView.setXListViewListener(loader);
			adapter = new EventAdapter(getActivity(), events);
			listView.setAdapter(adapter);
            if (getActivity() instanceof MyEventActivity){
            	activityType = "myActivities";
            } else {
            	activityType = "getAllActivity";
            }
			// Runs after activityType is set, since loadPage appends it to the URL.
			listView.getFooterView().performClick();
		}
		// A View can have only one parent, so the cached view is detached from its old container
		// before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	final void loadPage(int page) {
    	FragmentActivity context = getActivity();
    	HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("activityAreaType", "2");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		HttpHelper.post(context, AppConfig.baseUrl + activityType, new OfflineCallback(this, context), params);
    }
}
