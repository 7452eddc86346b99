/*
 * Runs once the server accepts the edited profile. The values captured when the request was built
 * go into preferences, then the screen reports success and finishes.
 */
package com.tornevel.eagle.activity.home;

import android.app.Activity;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.StringCallback;

/**
 * On a saved profile, keeps the new values for MyHomeActivity (request 978 reads user_name and
 * user_city) and closes.
 */
class UserInfoSaveCallback extends StringCallback {

	final EditUserInfoActivity activity;
	/**
	 * The values are held from submit time, so what is stored matches what was sent.
	 */
	private final String nickname;
	private final String dadFlag;
	private final String city;

	UserInfoSaveCallback(EditUserInfoActivity activity, DialogMessageCallback view, String nickname, String dadFlag, String city) {
		super(view);
		this.activity = activity;
		this.nickname = nickname;
		this.dadFlag = dadFlag;
		this.city = city;
	}

	@Override
	public void onData(String s) {
		Prefs.putString("user_name", nickname);
		Prefs.putString("user_parent", dadFlag);
		Prefs.putString("user_city", city);
		activity.show("修改用户信息成功！");
		// The result is set before finish so that the caller receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
