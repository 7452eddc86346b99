/*
 * Stores 3 in MainActivity.currentTab and then calls selectTab with it, so the field and the shown
 * tab stay in step; no login check applies.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class MainTabThreeListener implements View.OnClickListener {
	
	final MainActivity activity;
	MainTabThreeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.currentTab = 3;
		activity.selectTab(activity.currentTab);
	}

}
