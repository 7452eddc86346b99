/*
 * Switches back to the online tab. Gestures are re-enabled, the switch bar gets its online
 * background, tab1Layout is shown and tab2Layout hidden, and no songs are reloaded.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class OnlineClickListener implements View.OnClickListener {
	final MainActivity activity;

	OnlineClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdbdyy-04online");
		activity.gestureDisabled = false;
		activity.switchLayout.setBackgroundResource(R.drawable.newgezaixian2);
		activity.tab1Layout.setVisibility(0);
		activity.tab2Layout.setVisibility(8);
	}
}
