/*
 * Shows message as a short toast after cancelling the toast held in the shared ToastUtils.toast
 * field, so quick successive messages replace each other instead of queueing.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	private final Activity activity;
	private final String message;

	ToastRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (ToastUtils.toast != null) {
			ToastUtils.toast.cancel();
			ToastUtils.toast = null;
		}
		ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		ToastUtils.toast.show();
	}
}
