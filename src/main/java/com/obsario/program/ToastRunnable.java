/*
 * Holds a context and text so a short toast can be shown later. Toast.makeText needs a thread with
 * a Looper, so it must run on one.
 */
package com.obsario.program;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast when run; ToastUtils.postToast posts it to a handler.
 */
class ToastRunnable implements Runnable {
	private final Context context;
	private final CharSequence text;

	ToastRunnable(Context context, CharSequence text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
