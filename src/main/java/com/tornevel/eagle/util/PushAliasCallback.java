/*
 * Receives JPush's result for setting an alias. Success is logged. On timeout code 6002, when a
 * network is connected, the alias is resent as message 1001 through NetworkUtils.aliasHandler
 * after 60 seconds, and AliasHandler then repeats the set call. Other codes are logged as errors.
 */
package com.tornevel.eagle.util;

import android.util.Log;

import com.tornevel.eagle.common.EagleApplication;

import java.util.Set;

class PushAliasCallback implements cn.jpush.android.api.TagAliasCallback {
	// 设置后的回调
	@Override
	public void gotResult(int code, String msg, Set<String> tags) {
		switch (code) {
		case 0:
			LogUtils.logError("", "Set tag and alias success");
			break;
		case 6002:
			Log.i("", "Failed to set alias and tags due to timeout. Try again after 60s.");
			if (AppUtils.isNetworkConnected(EagleApplication.getInstance())) {
				NetworkUtils.aliasHandler.sendMessageDelayed(
						NetworkUtils.aliasHandler.obtainMessage(1001,
								msg), // alias
						1000 * 60);
			} else {
				Log.i("", "No network");
			}
			break;
		default:
			Log.e("", "Failed with errorCode = " + code);
		}
	}
}
