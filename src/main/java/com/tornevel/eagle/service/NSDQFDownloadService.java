/*
 * Binding yields a null binder. Each start calls stopSelf with its startId and returns
 * START_NOT_STICKY, so the system won't restart the service after killing it.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with the daily singing quiz (extra "list") to fetch its media ahead of time. The quiz screens load each file by its address when shown, so this prefetch only stops itself.
 */
public class NSDQFDownloadService extends Service {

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
