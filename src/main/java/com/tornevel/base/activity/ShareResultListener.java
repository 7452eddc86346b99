/*
 * Share callback for SNSActivity. It shows a toast when posting starts. On completion it logs one
 * analytics event for the WEIXIN_CIRCLE, WEIXIN, QQ or SINA platform, then shows a toast for the
 * outcome.
 */
package com.tornevel.base.activity;

import com.tornevel.base.d.LogUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
	final SNSActivity activity;

	ShareResultListener(SNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showToast("");
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		// Platforms outside these four log no event but still get the result toast below.
		if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
			LogUtil.logEvent(
					activity,
					"klj-241-Act-0-icon-t-item-xxx-share-wx2");
		} else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
			LogUtil.logEvent(
					activity,
					"klj-241-Act-0-icon-t-item-xxx-share-wx1");
		} else if (platform.equals(SHARE_MEDIA.QQ)) {
			LogUtil.logEvent(
					activity,
					"klj-241-Act-0-icon-t-item-xxx-share-qq");
		} else if (platform.equals(SHARE_MEDIA.SINA)) {
			LogUtil.logEvent(
					activity,
					"klj-241-Act-0-icon-t-item-xxx-share-wb");
		}
		// Only code 200 counts as success. Any other code shows the fixed failure message instead.
		if (eCode == 200) {
			activity.showToast("");
		} else {
			String eMsg = "本次分享没有成功，请稍后再试";
			activity.showToast(eMsg);
		}
	}
}
