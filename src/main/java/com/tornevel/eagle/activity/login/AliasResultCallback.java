/*
 * Handles the result of a push alias request. Success only logs; code 6002, which the log reports
 * as a timeout, queues the 1001 message that AliasHandler turns back into another setAliasAndTags
 * call.
 */
package com.tornevel.eagle.activity.login;

import android.util.Log;

import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.util.AppUtils;

import java.util.Set;

class AliasResultCallback implements cn.jpush.android.api.TagAliasCallback {
	
	final RegisterSetinfoActivityNew activity;
	
	AliasResultCallback(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		switch(code) {
		case 0:
			LogUtils.logError("", "Set tag and alias success");
			break;
		case 6002:
			Log.i("", "Failed to set alias and tags due to timeout. Try again after 60s.");
			// 延迟 60 秒来调用 Handler 设置别名
			if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
				activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
			} else {
				Log.i("", "No network");
			}
			break;
			default:
			Log.e("", "Failed with errorCode = " + code);
		}
	}
}
