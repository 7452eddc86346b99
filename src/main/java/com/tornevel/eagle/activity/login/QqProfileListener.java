/*
 * Receives the QQ profile for LoginActivityNew. It sends the raw response to the handler as a
 * message with what 0 for the nickname, then starts QqAvatarFetchThread to load the avatar off
 * this thread.
 */
package com.tornevel.eagle.activity.login;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqProfileListener implements IUiListener {

	final LoginActivityNew activity;

	QqProfileListener(LoginActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(Object response) {
		Message msg1 = new Message();
		msg1.obj = response;
		msg1.what = 0;
		activity.handler.sendMessage(msg1);

		new QqAvatarFetchThread(this, response).start();
	}

	@Override
	public void onError(UiError e) {

	}
}
