/*
 * Receives the nearby-users response. On success, it parses the JSON with Gson and hands the users
 * to nearLoader with the activity and adapter. On failure, it updates the list view state and runs
 * the base failure handling. Both paths close the loading dialog if it is showing.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.NearListBean;
import com.google.gson.Gson;

class NearListCallback extends HttpCallback {
	final NearActivity activity;
	NearListCallback(NearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		NearListBean model = new Gson().fromJson(json, NearListBean.class);
		activity.nearLoader.onDataLoaded(model.users, activity, activity.adapter);
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
	
	@Override
	public void onFailure(String msg) {
		activity.nearLoader.updateListState(activity.listView);
		super.onFailure(msg);
	    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
