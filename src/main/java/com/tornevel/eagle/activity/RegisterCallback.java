/*
 * Completes device registration for WelcomeActivity. The new user id from the reply is saved under
 * uid and olduid, PretreatmentService is started, and on a later launch the delayed move to the
 * main screen is scheduled. These are the same steps WelcomeActivity.onStart runs when an id is
 * already stored.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.service.PretreatmentService;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback extends HttpCallback {
	final WelcomeActivity activity;
	RegisterCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String uid = json.optString("newuid", "0");
			Prefs.putString("uid", uid);
			Prefs.putString("olduid", uid);
			Intent i = new Intent(activity, PretreatmentService.class);
			activity.startService(i);
			if(activity.firstLaunch == 1) {
				// Message 1, sent after 3000 ms, is handled by WelcomeHandler, which opens
				// MainActivity; WelcomeActivity.onStop removes it if the screen is left first.
				activity.handler.sendEmptyMessageDelayed(1, 3000);
			}
		} catch (JSONException e) {
			// A reply that is not JSON saves nothing and starts no service.
			activity.onMessage("");
		}
	}
}
