/*
 * Receives one page of applicants. On success the JSON becomes an ApplyUserListBean, and its users
 * go to the activity's listLoader together with the adapter. On failure the loader updates the
 * list view state before the base class handles the message.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.ApplyUserListBean;
import com.google.gson.Gson;

class ApplyUserListCallback extends HttpCallback {
	final ApplyUserListActivity activity;

	ApplyUserListCallback(ApplyUserListActivity applyUserListActivity) {
		this.activity = applyUserListActivity;
	}

	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		ApplyUserListBean userListBean = gson.fromJson(json,
				ApplyUserListBean.class);
		activity.listLoader.onDataLoaded(userListBean.users, activity,
				activity.listAdapter);
	}

	@Override
	public void onFailure(String message) {
		activity.listLoader.updateListState(activity.listView);
		super.onFailure(message);
	}
}
