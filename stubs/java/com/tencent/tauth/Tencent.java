// Stand-in for the Tencent QQ open SDK's com.tencent.tauth.Tencent. QQ is not installed here and
// nothing is sent: a login answers at once with an error saying so.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

	/** Error code of a request QQ could not take because it is not installed. */
	public static final int ERROR_NOT_INSTALLED = -1;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel,
			String installChannel, String businessId) {
		// The listener runs before this returns, while the real SDK answers only after QQ's login
		// screen closes.
		listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", "QQ is not installed"));
		return ERROR_NOT_INSTALLED;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
