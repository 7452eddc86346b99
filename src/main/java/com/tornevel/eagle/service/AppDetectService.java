/*
 * Binding is refused with a null binder. Each start stops the service by its startId and returns
 * START_NOT_STICKY, so the system does not restart it after killing it.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by FirstPageActivity. Detecting installed apps has no caller that reads a result, so it only stops itself.
 */
public class AppDetectService extends Service {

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
