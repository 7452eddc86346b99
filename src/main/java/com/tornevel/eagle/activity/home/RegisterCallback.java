/*
 * Parses the JSON body passed to onSuccess, hands its newuid string to
 * SettingActivity.access$1200, and then calls activity.goToMain.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * userRegister after logout: the new uid replaces the local data, then the main screen opens.
 */
class RegisterCallback extends BaseJsonCallback {

	final SettingActivity activity;

	RegisterCallback(SettingActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing newuid key gives "0" instead of an error. Text that is not JSON jumps to
			// the catch, so goToMain is not reached.
			SettingActivity.access$1200(activity, json.optString("newuid", "0"));
			activity.goToMain();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
