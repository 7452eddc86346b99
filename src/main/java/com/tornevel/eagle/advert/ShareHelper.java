/*
 * Holds one share service and one post listener in static fields, shared by every caller until
 * dismissShare clears them.
 */
package com.tornevel.eagle.advert;

import android.app.Activity;
import android.content.Context;

import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class ShareHelper {


	public interface ShareCallback {
		void onSuccess();
		void onFailure();
	}

	private static UMSocialService shareService;
	private static SocializeListeners.SnsPostListener postListener;
	

	/**
	 * The first call creates the service with shareToMedias; later calls reuse it through
	 * shareWithService until dismissShare runs.
	 */
	public synchronized static UMSocialService share(Activity context, SnsBean bean, SHARE_MEDIA... medias) {
		if(shareService == null) {
			shareService = ShareUtils.shareToMedias(context, bean, medias);
		} else {
			ShareUtils.shareWithService(context, bean, shareService, medias);
		}
		return shareService;
	}

	public synchronized static SocializeListeners.SnsPostListener getPostListener(Context context, ShareCallback callback) {
		// Only the first callback is wrapped; later callbacks are ignored while a listener is
		// cached.
		if(postListener == null) {
			postListener = new ShareListener(callback);
		}
		return postListener;
	}
	

	public synchronized static void dismissShare() {
		if(shareService != null)
			shareService.dismissShareBoard();
		// Both fields are cleared, so the next share builds a new service and listener.
		postListener = null;
		shareService = null;
	}

}
