/*
 * Closes NicknameEditActivity without calling setResult, so the caller gets Android's default
 * cancelled result.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

class NicknameCancelListener implements View.OnClickListener {

	final NicknameEditActivity activity;

	NicknameCancelListener(NicknameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
