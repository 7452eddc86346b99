/*
 * On click, removes the notification with id 1 through the given NotificationManager and then
 * finishes the MyAlarm activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.NotificationManager;
import android.view.View;

class NotificationCancelListener implements View.OnClickListener {

	final MyAlarm alarm;
	private final NotificationManager notificationManager;

	NotificationCancelListener(MyAlarm alarm,
			NotificationManager notificationManager) {
		this.alarm = alarm;
		this.notificationManager = notificationManager;
	}

	@Override
	public void onClick(View v) {
		notificationManager.cancel(1);
		alarm.finish();
	}

}
