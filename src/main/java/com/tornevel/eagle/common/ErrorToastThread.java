/*
 * Shows a long network-error toast from its own thread; Looper.prepare gives the thread the
 * message queue that Toast needs, and loop() then blocks while the queue is serviced.
 */
package com.tornevel.eagle.common;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread {
	
	final EagleApplication application;
	
	ErrorToastThread(EagleApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(application, "很抱歉,网络出现异常.", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
	
}
