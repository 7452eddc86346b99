/*
 * Takes a user id from the server's JSON reply, stores it in Prefs under both uid and olduid, then
 * leaves FeedbackActivity through its back handling.
 */
package com.tornevel.eagle.activity;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackUidCallback extends BaseJsonCallback {
	final FeedbackActivity activity;
	FeedbackUidCallback(FeedbackActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing newuid stores "0" rather than failing.
			String uid = json.optString("newuid", "0");
			Prefs.putString("uid", uid);
			Prefs.putString("olduid", uid);
			// Navigation happens only after both ids are saved. A body that cannot be parsed skips
			// it and keeps the user on the screen.
			activity.onBackPressed();
		} catch (JSONException e) {
			// ignore
		}
	}
}
