/*
 * When a login result arrives, refreshes the user info and then the login button. The result JSON
 * itself is not read.
 */
package com.tornevel.eagle.activity.login;

import org.json.JSONObject;

class LoginJsonCallback extends LoginActivityNew.QqLoginListener {

	final LoginActivityNew activity;

	LoginJsonCallback(LoginActivityNew loginActivityNew,
			LoginActivityNew activity) {
		// QqLoginListener is an inner class, so it needs an enclosing LoginActivityNew given
		// through this qualified super call.
		loginActivityNew.super();
		this.activity = activity;
	}

	@Override
	protected void onLoginResult(JSONObject ret) {
		activity.refreshUserInfo();
		activity.refreshLoginButton();
	}
}
