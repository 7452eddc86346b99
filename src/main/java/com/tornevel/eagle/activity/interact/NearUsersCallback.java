/*
 * Handles the nearby-users query: success parses the JSON into a list bean and hands its users to
 * the list adapter; failure applies the list view state, then runs the inherited toast handling.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.model.NearListBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

/**
 * 查询附近的人
 * 
 */
class NearUsersCallback extends ToastCallback {
	final NearActivity activity;

	NearUsersCallback(final NearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess3(String t) {
		NearListBean beans = new Gson().fromJson(t, NearListBean.class);
		activity.nearListAdapter.handleResult(beans.users, activity,
				activity.adapter);
		// Both outcomes close mAlertDialog only when it exists and is showing.
		if (activity.mAlertDialog != null && activity.mAlertDialog.isShowing())
			activity.mAlertDialog.cancel();
	}

	@Override
	public void onFailure(String t) {
		activity.nearListAdapter.applyListState(activity.listView);
		super.onFailure(t);
		if (activity.mAlertDialog != null && activity.mAlertDialog.isShowing())
			activity.mAlertDialog.cancel();
	}
}
