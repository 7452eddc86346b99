/*
 * Turns each PlayIndexListener callback into a message on the given Handler, so the update runs on
 * that handler's thread.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

/**
 * Passes a song download's progress to the screen's download handler: message 1 with the bytes loaded so far
 * under "size".
 */
class DownloadProgressListener implements PlayIndexListener {
	final Handler handler;

	DownloadProgressListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onIndexChanged(int size) {
		// obtainMessage takes a pooled Message already targeted at this handler.
		Message msg = handler.obtainMessage(1);
		msg.getData().putInt("size", size);
		handler.sendMessage(msg);
	}
}
