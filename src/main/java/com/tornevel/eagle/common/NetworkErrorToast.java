/*
 * Background thread that shows a long network-error toast. It prepares a Looper so the toast can
 * be shown off the main thread.
 */
package com.tornevel.eagle.common;

import android.os.Looper;
import android.widget.Toast;

class NetworkErrorToast extends Thread {
	final EagleApplication application;

	NetworkErrorToast(EagleApplication application) {
		super();
        this.application = application;
	}

	@Override
	public void run() {
		// Looper.loop() never returns here, so the thread stays alive after the toast is shown.
		Looper.prepare();
        Toast.makeText(application, "很抱歉,网络出现异常.", Toast.LENGTH_LONG).show();
		Looper.loop();

	}
}
