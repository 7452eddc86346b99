/*
 * Switches the screen to the offline tab. Gestures are disabled and the switch bar gets its
 * offline background. tab2Layout is shown (0 is VISIBLE) and tab1Layout hidden (8 is GONE), and
 * then local songs are loaded.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class OfflineClickListener implements View.OnClickListener {
	final MainActivity activity;

	OfflineClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdtgxz-04offline");
		activity.gestureDisabled = true;
		activity.switchLayout.setBackgroundResource(R.drawable.newgezaixianbg);
		activity.tab2Layout.setVisibility(0);
		activity.tab1Layout.setVisibility(8);
		activity.loadLocalSongs();
	}
}
