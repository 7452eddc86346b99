package com.tornevel.eagle.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Event counting through the analytics agent, and debug logging.
 */
public class AnalyticsUtils {

	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	public static void trackEvent(String tag, String event) {
		Logger.log(tag, event);
	}

	public static void log(String tag, String msg) {
		Logger.log(tag, msg);
	}
}
