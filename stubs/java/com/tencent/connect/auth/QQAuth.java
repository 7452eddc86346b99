// Stand-in for the Tencent QQ open SDK's com.tencent.connect.auth.QQAuth: no QQ session is ever
// opened here, so the session is never valid.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

	private final QQToken token = new QQToken();

	private QQAuth() {
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		// The real SDK checks for a saved, unexpired token.
		return false;
	}

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
	}
}
