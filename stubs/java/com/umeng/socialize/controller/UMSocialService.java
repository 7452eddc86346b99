// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.UMSocialService. No platform app is installed and
// nothing is sent: the share board shows nothing and a direct share reports failure.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

	/** Result code of a share whose platform app is not installed. */
	public static final int NOT_INSTALLED = -1;

	private final SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity = new SocializeEntity();

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String shareContent) {
	}

	public void setShareMedia(UMediaObject shareMedia) {
	}

	public void openShare(Activity activity, boolean showNonePlatform) {
	}

	public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
	}

	public void dismissShareBoard() {
	}

	public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
		if (listener != null) {
			listener.onStart();
			listener.onComplete(media, NOT_INSTALLED, entity);
		}
	}
}
