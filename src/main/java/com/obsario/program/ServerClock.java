/*
 * Server-adjusted clock: after setServerTime, time runs from the server value by elapsed monotonic
 * time; before that, device wall time is used.
 */
package com.obsario.program;

import android.os.SystemClock;

public class ServerClock {
	private static long syncElapsed;
	private static long serverTimeBase;

	public static long currentTime() {
		return serverTimeBase != 0 ? serverTimeBase + (SystemClock.elapsedRealtime() - syncElapsed) : System.currentTimeMillis();
	}

	public static void setServerTime(long time) {
		// A 0 is ignored, so it cannot reset the clock to device time.
		if (time != 0) {
			serverTimeBase = time;
			syncElapsed = SystemClock.elapsedRealtime();
		}
	}
}
