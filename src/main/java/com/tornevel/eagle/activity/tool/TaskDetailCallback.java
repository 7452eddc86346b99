/*
 * Handles the helper-task reply. It parses a TaskBean and, when the task has no description, shows
 * a "no task" message. Otherwise it shows the activity's helperDialog, creating the dialog only
 * once and reusing it on later replies, and passes the task to it.
 */
package com.tornevel.eagle.activity.tool;

import android.app.DialogFragment;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.HelperDialog;
import com.tornevel.eagle.model.TaskBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class TaskDetailCallback extends StringCallback {

	private final TaskActivity taskActivity;

	TaskDetailCallback(TaskActivity taskActivity, DialogMessageCallback callback) {
		super(callback);
		this.taskActivity = taskActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		TaskBean task = gson.fromJson(result, TaskBean.class);
		// TextUtils.isEmpty treats null and "" alike, so a missing taskDesc also takes the no-task
		// branch.
		if (TextUtils.isEmpty(task.taskDesc)) {
			taskActivity.show("没有任务！");
		} else {
			if (taskActivity.helperDialog == null) {
				taskActivity.helperDialog = new HelperDialog();
			}
			taskActivity.helperDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
			taskActivity.helperDialog.show(taskActivity.getSupportFragmentManager(), "dialog");
			// setTask is called after show on the same dialog instance.
			taskActivity.helperDialog.setTask(task);
		}
	}

}
