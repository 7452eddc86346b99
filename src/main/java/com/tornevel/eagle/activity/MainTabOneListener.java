/*
 * Stores 1 in MainActivity.currentTab and then calls selectTab with it, so the field and the shown
 * tab stay in step; no login check applies.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class MainTabOneListener implements View.OnClickListener {
	
	final MainActivity activity;
	MainTabOneListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.currentTab = 1;
		activity.selectTab(activity.currentTab);
	}

}
