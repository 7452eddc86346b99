/*
 * Receives the offline event list response: on success it parses the JSON into EventListBean and
 * passes only its spotActivitys list to the fragment's loader with the adapter. On failure the
 * loader updates the list view state first.
 */
package com.tornevel.eagle.fragment.event;

import android.app.Activity;

import com.tornevel.eagle.model.EventListBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

/** 线下活动列表请求回调 */
class OfflineEventCallback extends ToastCallback {
	private final Activity activity;
	final OfflineFragment fragment;

	OfflineEventCallback(OfflineFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onSuccess3(String json) {
		EventListBean listBean = new Gson().fromJson(json, EventListBean.class);
		fragment.loader.handleResult(listBean.spotActivitys, activity, fragment.adapter);
	}

	@Override
	public void onFailure(String message) {
		// The list view state is updated before the parent's failure handling runs.
		fragment.loader.applyListState(fragment.listView);
		super.onFailure(message);
	}
}
