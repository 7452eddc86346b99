/*
 * Reports sharing with toasts: one when the share starts, then on completion a success message for
 * status code 200 or a try-again message for any other code.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
	final Context context;

	ShareResultListener(Context context) {
		this.context = context;
	}

	@Override
	public void onStart() {
		Toast.makeText(this.context, "开始分享", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// Only code 200 counts as success; the platform and entity arguments are not used.
		if (eCode == 200) {
			Toast.makeText(this.context, "分享成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.context, "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG).show();
		}
	}
}
