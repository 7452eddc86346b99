/*
 * Reports share progress with long toasts: one when posting starts, then a success toast or a
 * retry-later toast when posting completes.
 */
package com.tornevel.base.activity.other;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享至时的监听器
 */
class SharePostListener implements SocializeListeners.SnsPostListener {
	final SnsUrlDetailActivity activity;

	SharePostListener(SnsUrlDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int eCode,
	                       SocializeEntity arg2) {
		// Only code 200 counts as success. The platform and entity arguments are not used, and any
		// other code shows the retry message.
		if (eCode == 200) {
			Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(
					activity,
					"本次分享没有成功，请稍后再试",
					Toast.LENGTH_LONG).show();
		}
	}
}
