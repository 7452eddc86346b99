/*
 * Response callback for a praise request that only logs the result; unlike PraiseCallback it posts
 * nothing to the topbar's progressHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class PraiseErrorCallback extends StringCallback {
	final NewMusicRuningTopbar1 topbar;

	PraiseErrorCallback(NewMusicRuningTopbar1 topbar, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.topbar = topbar;
	}

	@Override
	public void onSuccess2(String data) {
		Log.e("resultgege", data);
	}
}
