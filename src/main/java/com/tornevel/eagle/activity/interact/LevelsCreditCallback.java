/*
 * Parses the server reply to a credit query for the level list. On success, meaning "success" is
 * missing or true and "errorMessage" is empty, the "credit" value is stored in preferences;
 * otherwise the server's "msg", or a busy-server default, is toasted.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分
 * 
 */
class LevelsCreditCallback extends StringCallback {
	final LevelslistActivity activity;

	LevelsCreditCallback(final LevelslistActivity activity,
			DialogMessageCallback messageCallback) {
		super(messageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject resultObj = new JSONObject(t);
			boolean success = resultObj.optBoolean("success", true);
			String errorMessage = resultObj.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				Log.e("result", t);
				// A missing or non-numeric "credit" stores 0.
				int credit = resultObj.optInt("credit", 0);
				Log.e("credit", credit + "");
				PreferenceUtil.putInt("credit", credit);

			} else {
				String s = resultObj.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), s,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// An unparseable reply is only printed; the stored credit stays unchanged.
			e.printStackTrace();
		}
	}
}
