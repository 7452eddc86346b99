/*
 * Switches MainActivity to tab 4, but only when ensureLoggedIn approves; otherwise currentTab and
 * the visible tab stay as they were.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class MainTabFourListener implements View.OnClickListener {
	
	final MainActivity activity;
	MainTabFourListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
        if (!activity.ensureLoggedIn()) return;
		activity.currentTab = 4;
		activity.selectTab(activity.currentTab);
	}

}
