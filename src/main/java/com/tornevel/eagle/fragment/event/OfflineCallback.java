/*
 * Handles the reply to one offline-event page request. On success it parses the JSON with Gson and
 * passes the spotActivitys list to the fragment's loader along with the adapter. On failure the
 * loader resets the list view.
 */
package com.tornevel.eagle.fragment.event;

import android.app.Activity;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.EventListBean;
import com.google.gson.Gson;

class OfflineCallback extends HttpCallback {
	
	final OfflineFragment fragment;
	
	private final Activity activity;
	
	OfflineCallback(OfflineFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		EventListBean eventListBean = new Gson().fromJson(json, EventListBean.class);
		fragment.loader.onDataLoaded(eventListBean.spotActivitys, activity, fragment.adapter);
	}
	
	@Override
	public void onFailure(String error) {
		// List state is updated before the base failure handling runs.
		fragment.loader.updateListState(fragment.listView);
		super.onFailure(error);
	}
}
