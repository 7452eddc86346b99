/*
 * Routes taps on TaskActivity's list by row position. Row 0 opens the punch card, row 1 starts the
 * helper task after a login check, and any other position does nothing.
 */
package com.tornevel.eagle.activity;

import android.view.View;
import android.widget.AdapterView;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
	
	final TaskActivity activity;

	TaskItemClickListener(TaskActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0: //拼人品
			activity.showPunchCard();
			break;
		case 1: //飞行幼乐园
			// Returning here leaves the activity untouched when the user is not logged in.
			if (!activity.ensureLoggedIn()) return;
			activity.startHelperTask();
			break;
		default:
			break;
		}
	}

}
