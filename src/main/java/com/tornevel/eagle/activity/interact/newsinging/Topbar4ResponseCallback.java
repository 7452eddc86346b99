/*
 * Turns a server reply into a cue for the topbar: a reply without failure sends message 1 to
 * uiHandler, a failure sends message 2, and unparseable JSON passes an error text to topbar.show.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class Topbar4ResponseCallback extends StringCallback {
	final NewMusicRuningTopbar4 topbar;
	
	Topbar4ResponseCallback(NewMusicRuningTopbar4 topbar, DialogMessageCallback dialog) {
		super(dialog);
		this.topbar = topbar;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);
		// Reached from onSuccess below when both checks pass.
		topbar.uiHandler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String result) {

		JSONObject json;
		try {
			json = new JSONObject(result);
			// Example: {"errorMessage":"x"} defaults success to true but has a non-empty message,
			// so message 2 is sent; {} sends message 1 because optString returns "".
			boolean isSuccess = json.optBoolean("success", true);// 没有返回值则认为操作成功
			String errorMsg = json.optString("errorMessage");

			if (isSuccess && TextUtils.isEmpty(errorMsg)) {
				onSuccess2(result);
			} else {
				topbar.uiHandler.sendEmptyMessage(2);
			}
		} catch (JSONException e) {
			topbar.show("服务器返回数据出错！");
			e.printStackTrace();
		}

	}
}
