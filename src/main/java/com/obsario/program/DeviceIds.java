/*
 * Reads the system's ANDROID_ID and passes it through StringUtils.toStringOrEmpty before returning
 * it.
 */
package com.obsario.program;

import android.content.Context;
import android.provider.Settings;

/**
 * The id the module's requests send for this device.
 */
public class DeviceIds {
	public static String getUid(Context context) {
		return StringUtils.toStringOrEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}
}
