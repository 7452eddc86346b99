/*
 * Parses today's task response into KindergartenTaskBean and shows its text and image. It wires
 * the start button to TaskStartClickListener, which later reads the same stored bean.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.KindergartenTaskBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * Shows today's task; the start button opens it only while a task exists.
 */
class TaskCallback extends StringCallback {
	final KindergartenTask activity;

	TaskCallback(KindergartenTask activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		// Stored on the activity because TaskStartClickListener later reads the question type and
		// passes the bean on.
		activity.task = new Gson().fromJson(result, KindergartenTaskBean.class);
		// Both checks are needed: existTask alone does not rule out a null task object.
		if (activity.task.existTask && activity.task.task != null) {
			activity.questionText.setText(activity.task.task.taskDesc);
			// Without a question image, decorImage keeps whatever it showed before.
			if (!TextUtils.isEmpty(activity.task.task.questionImage)) {
				activity.imageLoader.display(activity.decorImage, activity.task.task.questionImage);
			}
			activity.startImage.setVisibility(View.VISIBLE);
			activity.startImage.setOnClickListener(new TaskStartClickListener(activity));
		} else {
			// INVISIBLE rather than GONE keeps the button's space in the layout.
			activity.startImage.setVisibility(View.INVISIBLE);
		}
	}
}
