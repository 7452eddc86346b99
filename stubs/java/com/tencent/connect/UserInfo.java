// Stand-in for the Tencent QQ open SDK's com.tencent.connect.UserInfo: with no QQ session the
// profile request answers with an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
		// The real SDK requests the profile from QQ's servers and answers later.
		listener.onError(new UiError(-1, "not signed in to QQ", "not signed in to QQ"));
	}
}
