/*
 * Picks the question activity class from questionType, loads the shared intent with it and the
 * task bean, and starts it for a result.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Opens the question screen of the task's question type (1 to 4) with the task; coming back
 * reloads the task screen.
 */
class TaskStartClickListener implements View.OnClickListener {
	final KindergartenTask activity;

	TaskStartClickListener(KindergartenTask activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The activity's reusable intent is changed in place, so every click overwrites its class
		// and extra.
		switch (activity.task.task.questionType) {
		case 1:
			activity.intent.setClass(activity, KindergartenQuesOne.class);
			break;
		case 2:
			activity.intent.setClass(activity, KindergartenQuesTwo.class);
			break;
		case 3:
			activity.intent.setClass(activity, KindergartenQuesThree.class);
			break;
		case 4:
			activity.intent.setClass(activity, KindergartenQuesFour.class);
			break;
		// Any other type returns early and nothing opens.
		default:
			return;
		}
		// The bean goes under the key "KindergartenTaskBean", so it must be Serializable or
		// Parcelable, and the question screens must read the same key.
		activity.intent.putExtra("KindergartenTaskBean", activity.task);
		// Request code 0 comes back to the task screen's onActivityResult.
		activity.startActivityForResult(activity.intent, 0);
	}
}
