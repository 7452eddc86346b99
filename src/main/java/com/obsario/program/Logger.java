package com.obsario.program;

import android.util.Log;

/** Logger that support disable logs. Uses standard
 * {@link android.util.Log Log} utils for delegating.
 */
public class Logger {

	public static boolean enabled = true;

	public static void error(final String tag, final String msg) {
		if (!enabled || msg == null) {
			return;
		}
		Log.e(tag, msg);
	}
}
