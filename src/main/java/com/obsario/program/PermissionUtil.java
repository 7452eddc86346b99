/*
 * Static helpers: a permission check, a device identifier with a fallback, the app's version name,
 * thread interruption and quiet closing. None of them keeps state.
 */
package com.obsario.program;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Permission, device and thread helpers of the module.
 */
public class PermissionUtil {

	public static boolean hasPermission(Context context, String permission) {
		// checkCallingOrSelfPermission grants the permission when either the calling process or
		// this app holds it.
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** The device id, or the Android id where the device gives none. */
	public static String getImei(Context context) {
		String id = null;
		if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
			// The device id is asked for only when READ_PHONE_STATE is granted; a null or empty id
			// falls through to DeviceIds.getUid.
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		return StringUtils.isNotEmpty(id) ? id : DeviceIds.getUid(context);
	}

	/** What the remind screen stores when the user asks not to be reminded on this device. */
	public static String getRemindMarker(Context context) {
		return getImei(context);
	}

	public static String getVersion(Context context, String fallback) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package returns the caller's fallback instead of throwing.
			return fallback;
		}
	}

	public static void stopThread(Thread thread) {
		if (thread != null) {
			// This only interrupts; the thread stops when its own code notices the interrupt.
			thread.interrupt();
		}
	}

	public static void stop(Thread thread) {
		stopThread(thread);
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				// A null argument does nothing, and an IOException from close is swallowed.
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
