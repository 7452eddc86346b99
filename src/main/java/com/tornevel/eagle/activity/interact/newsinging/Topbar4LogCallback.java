/*
 * Response callback that only logs the result string under the tag resultgege; the dialog callback
 * goes to StringCallback.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

// 只打印返回结果的回调类
class Topbar4LogCallback extends StringCallback {

	final NewMusicRuningTopbar4 topbar;
	
	Topbar4LogCallback(NewMusicRuningTopbar4 topbar, DialogMessageCallback dialog) {
		super(dialog);
		this.topbar = topbar;
	}

	@Override
	public void onSuccess2(String result) {
		// Log.e prints the whole response at error level.
		Log.e("resultgege", result);
	}
}
