/*
 * Forwards every click on its view to LoginActivityNew.onClickLogin, whichever view sent it.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {

	final LoginActivityNew activity;

	LoginButtonListener(LoginActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickLogin();
	}
}
