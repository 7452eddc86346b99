/*
 * Closes the MainActivity on click, first reporting the click through LogUtils with a fixed
 * control id.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class CloseListener implements View.OnClickListener {
	final MainActivity activity;

	CloseListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdtgxz-01bk");
		activity.finish();
	}
}
