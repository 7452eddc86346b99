/*
 * Network callback for saving a class choice. When data arrives it returns the chosen class name
 * to whoever opened SelectClassActivity, as a RESULT_OK extra named "class", and closes the
 * screen.
 */
package com.tornevel.eagle.activity.home.school;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class ClassSelectCallback extends StringCallback {
	final SelectClassActivity activity;
	
	private final String className;
	
	ClassSelectCallback(SelectClassActivity activity, DialogMessageCallback parent,
			String className) {
		super(parent);
		this.activity = activity;
		this.className = className;
	}

	/**
	 * The response body is not read; only the arrival of data matters here.
	 */
	@Override
	public void onData(String strMsg) {
		Intent intent = new Intent();
		intent.putExtra("class", className);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
