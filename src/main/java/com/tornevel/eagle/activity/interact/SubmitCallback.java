/*
 * Logs the submit response. Only when the activity is paused does it toast a success notice and
 * finish the activity; otherwise the screen stays open.
 */
package com.tornevel.eagle.activity.interact;

import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

class SubmitCallback extends BaseJsonCallback {
	final QuestionsActivity activity;
	SubmitCallback(QuestionsActivity activity, DialogCallback cb) {
		super(cb);
		this.activity = activity;
	}

	@Override
	public void handleSuccess(String json) {
		Log.e("result", json);
		if (activity.paused) {
			Toast.makeText(activity, "提交成功!", Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
}
