/*
 * Share-result listener for the web interaction screen whose start and completion callbacks both
 * do nothing, so the platform, status code and entity passed in are ignored.
 */
package com.tornevel.eagle.activity.interact;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class H5InteractShareListener implements SocializeListeners.SnsPostListener {
	final H5InteractActivity activity;

	H5InteractShareListener(final H5InteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {
	}
}
