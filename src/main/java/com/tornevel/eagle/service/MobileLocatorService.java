/*
 * Each start reads the last known fix of every enabled provider, keeps the newest and broadcasts
 * it once. It never requests fresh updates or stops itself, and asks not to be restarted.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Broadcasts the last known position as "eagle.action.location" with the extras "longitude" and
 * "latitude"; nothing is sent while no provider knows a position.
 */
public class MobileLocatorService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			// getProviders(true) lists enabled providers only. The newest fix wins by its time, so
			// a stale fix from one provider loses to a newer one from another.
			for (String provider : manager.getProviders(true)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null && (location == null || last.getTime() > location.getTime())) {
					location = last;
				}
			}
		} catch (SecurityException e) {
			// Without location permission the lookup throws and is only printed. A fix found
			// before the throw is still sent; otherwise location stays null and nothing is
			// broadcast.
			e.printStackTrace();
		}
		if (location != null) {
			Intent result = new Intent("eagle.action.location");
			result.putExtra("longitude", location.getLongitude());
			result.putExtra("latitude", location.getLatitude());
			sendBroadcast(result);
		}
		return START_NOT_STICKY;
	}
}
