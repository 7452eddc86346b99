/*
 * Reports share progress for ShareClickListener as long toasts on its holder's context. One toast
 * appears when the share starts, then a success message only for response code 200 and a try-again
 * message for any other code.
 */
package com.tornevel.eagle.adapter;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
	final ShareClickListener shareHost;

	ShareListener(ShareClickListener shareHost) {
		this.shareHost = shareHost;
	}

	@Override
	public void onStart() {
		Toast.makeText(shareHost.holder.context, "开始分享", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int responseCode, SocializeEntity entity) {
		if (200 == responseCode) {
			Toast.makeText(shareHost.holder.context, "分享成功", Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(shareHost.holder.context, "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG)
					.show();
		}
	}
}
