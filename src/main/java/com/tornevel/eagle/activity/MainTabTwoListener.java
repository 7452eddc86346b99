/*
 * Stores 2 in MainActivity.currentTab and then calls selectTab with it, so the field and the shown
 * tab stay in step; no login check applies.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class MainTabTwoListener implements View.OnClickListener {
	
	final MainActivity activity;
	MainTabTwoListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.currentTab = 2;
		activity.selectTab(activity.currentTab);
	}

}
