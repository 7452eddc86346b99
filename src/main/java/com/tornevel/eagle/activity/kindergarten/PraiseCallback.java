/*
 * Sorts the praise reply into one of two empty messages on KindergartenInfoZan's handler; a body
 * that is not a JSON object shows an error text instead.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored praise is message 1 (sound and reload), a rejected one message 2 (the other sound).
 */
class PraiseCallback extends BaseJsonCallback {
	final KindergartenInfoZan activity;

	PraiseCallback(KindergartenInfoZan activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		Log.e("resultgege", result);
		try {
			JSONObject json = new JSONObject(result);
			// A missing "success" counts as true: {"success":true} sends 1, while
			// {"errorMessage":"x"} or {"success":false} sends 2.
			if (json.optBoolean("success", true) && TextUtils.isEmpty(json.optString("errorMessage"))) {
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (JSONException e) {
			activity.onMessage("服务器返回数据出错！");
			e.printStackTrace();
		}
	}
}
