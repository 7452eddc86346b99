// Stand-in for the Umeng social SDK's com.umeng.socialize.sso.UMSsoHandler (a platform's single sign-on handler). No
// platform app is installed here, so no sign-on is started and results change nothing.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
