// Stand-in for the Baidu push SDK's com.baidu.android.pushservice.PushManager: no push service is
// started and nothing is sent; the calls are accepted.
package com.baidu.android.pushservice;

import android.app.Activity;
import android.content.Context;

public class PushManager {

	/**
	 * Does nothing here, whereas the real call starts the push service.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void activityStarted(Activity activity) {
	}

	public static void activityStoped(Activity activity) {
	}
}
