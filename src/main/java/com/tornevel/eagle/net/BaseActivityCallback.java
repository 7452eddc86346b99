/*
 * onStart goes through onShowLoading, so a subclass can override onShowLoading to change or skip
 * the loading dialog while keeping the rest of the base callback.
 */
package com.tornevel.eagle.net;

import com.tornevel.eagle.activity.NetBaseActivity;

/**
 * BaseJsonCallback owned by a NetBaseActivity; onShowLoading shows the loading dialog.
 */
public class BaseActivityCallback extends BaseJsonCallback {

	public BaseActivityCallback(NetBaseActivity activity) {
		super(activity);
	}

	@Override
	public void onStart() {
		onShowLoading();
	}

	public void onShowLoading() {
		super.onStart();
	}
}
