/*
 * Turns a helper-task reply into a TaskBean with Gson. An empty task description only shows a
 * message; otherwise TaskActivity's shared HelperDialog is created if needed, shown, and handed
 * the task.
 */
package com.tornevel.eagle.activity;

import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.tornevel.eagle.dialog.HelperDialog;
import com.tornevel.eagle.model.TaskBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class TaskLoadCallback extends BaseJsonCallback {
	final TaskActivity activity;
	TaskLoadCallback(TaskActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override public void onSuccess(String result) {
		Gson gson = new Gson();
		TaskBean task = gson.fromJson(result, TaskBean.class);
		// TextUtils.isEmpty treats null and an empty string alike, so a reply with no taskDesc
		// field also takes this branch.
		if (TextUtils.isEmpty(task.taskDesc)) {
			activity.onMessage("");
		} else {
			// Reusing the one dialog held by the activity avoids building a fresh instance on
			// every successful request.
			if (activity.helperDialog == null) {
				activity.helperDialog = new HelperDialog();
			}
			activity.helperDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
			activity.helperDialog.show(activity.getSupportFragmentManager(), "dialog");
			// The task is handed to the dialog after show is called.
			activity.helperDialog.setTask(task);
		}
	}
}
