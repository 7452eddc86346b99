// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SocializeConfig as returned by UMSocialService.getConfig():
// the share board's platforms and their sign-on handlers. The board shows nothing, so the platform
// choices are ignored, and no sign-on is ever started here, so no handler answers a request code.
package com.umeng.socialize.bean;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class SocializeConfig {

	public void setPlatforms(SHARE_MEDIA... medias) {
	}

	public void setPlatformOrder(SHARE_MEDIA... medias) {
	}

	public void removePlatform(SHARE_MEDIA... medias) {
	}

	public void setSsoHandler(com.umeng.socialize.sso.UMSsoHandler handler) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		// The real SDK returns the handler registered for this request code.
		return null;
	}

	public void supportQQPlatform(Activity activity, boolean onlyQzone, String targetUrl) {
	}

	public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
		return new UMWXHandler(context, appId);
	}

	public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
		return new UMWXHandler(context, appId).setToCircle(true);
	}
}
