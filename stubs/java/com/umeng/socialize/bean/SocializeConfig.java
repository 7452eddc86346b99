// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SocializeConfig as returned by UMSocialService.getConfig():
// which platforms the share board lists and their sign-on handlers. No sign-on is ever started
// here, so no handler answers a request code.
package com.umeng.socialize.bean;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

	private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));

	public void setPlatforms(SHARE_MEDIA... medias) {
		platforms.clear();
		platforms.addAll(Arrays.asList(medias));
	}

	public void setPlatformOrder(SHARE_MEDIA... medias) {
		List<SHARE_MEDIA> ordered = new ArrayList<SHARE_MEDIA>();
		for (SHARE_MEDIA media : medias) {
			if (platforms.remove(media)) {
				ordered.add(media);
			}
		}
		ordered.addAll(platforms);
		platforms.clear();
		platforms.addAll(ordered);
	}

	public void removePlatform(SHARE_MEDIA... medias) {
		platforms.removeAll(Arrays.asList(medias));
	}

	public void setSsoHandler(com.umeng.socialize.sso.UMSsoHandler handler) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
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
