/*
 * Back button of the profile page; it only finishes SelfInfoActivity1 and does no other cleanup.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class SelfInfoBackClickListener implements View.OnClickListener {
	final SelfInfoActivity1 activity;

	SelfInfoBackClickListener(SelfInfoActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
