/*
 * Tells the event screen whether the newly chosen tab is the online one; any other id, including
 * null, gives false.
 */
package com.tornevel.eagle.activity.event;

import android.widget.TabHost.OnTabChangeListener;

class EventTabChangeListener implements OnTabChangeListener {
	final EventActivity activity;

	EventTabChangeListener(EventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.setTabSelected("online".equals(tabId));
	}
}
