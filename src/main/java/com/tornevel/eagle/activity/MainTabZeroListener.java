/*
 * Stores 0 in MainActivity.currentTab and then calls selectTab with it, so the field and the shown
 * tab stay in step; no login check applies.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class MainTabZeroListener implements View.OnClickListener {
	
	final MainActivity activity;
	MainTabZeroListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.currentTab = 0;
		activity.selectTab(activity.currentTab);
	}

}
