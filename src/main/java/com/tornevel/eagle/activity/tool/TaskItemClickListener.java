/*
 * Row click handler for the task list. Only position 0 does anything: it reports a control event
 * and, if the user is logged in, asks the activity to load the helper task. Taps on other rows are
 * ignored.
 */
package com.tornevel.eagle.activity.tool;

import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.util.LogUtils;

class TaskItemClickListener implements AdapterView.OnItemClickListener {

	private final TaskActivity taskActivity;

	TaskItemClickListener(TaskActivity taskActivity) {
		this.taskActivity = taskActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			LogUtils.reportControl(taskActivity, "klj-241-Box-0-img-t-task-xbs");
			// The event is reported even when the user is not logged in; only the refresh depends
			// on login.
			if (taskActivity.isLogined()) {
				taskActivity.refresh();
			}
			break;
		}
	}

}
