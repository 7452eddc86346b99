/*
 * Binding is refused with a null binder. Every start stops the service by its startId and asks not
 * to be restarted, so no work happens between start and stop.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started once the quiz groups are stored, to fetch their pictures ahead of time. The screens load each picture by its address when shown, so this prefetch only stops itself.
 */
public class ImageDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
