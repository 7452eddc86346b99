/*
 * Forwards the share result to a ShareHelper.ShareCallback and does nothing on start.
 */
package com.tornevel.eagle.advert;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {

	private final ShareHelper.ShareCallback callback;


	ShareListener(ShareHelper.ShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// Only code 200 counts as success; any other code, e.g. 500, calls onFailure.
		if(eCode == 200){
			callback.onSuccess();
		}else{
			callback.onFailure();
		}
	}

}
