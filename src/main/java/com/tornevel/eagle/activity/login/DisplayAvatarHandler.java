/*
 * Reacts once the avatar fetch is done. If a bitmap is present, it saves it on a new thread;
 * otherwise it toasts a network error and moves on to the info step.
 */
package com.tornevel.eagle.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 显示头像，直接调用线程来保存图片
 */
class DisplayAvatarHandler extends Handler {
	final RegistervalidateActivityNew activity;

	DisplayAvatarHandler(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.d("RegistervalidateActivityNew", "display image");
		// The message content is ignored; only whether the avatar bitmap field was filled decides
		// the branch.
		if (activity.avatar != null) {
			new Thread(activity.startRunnable).start();
		} else {
			Toast.makeText(activity, "图片获取失败，请检查网络！", Toast.LENGTH_LONG).show();
			activity.goToSetInfo();
		}
	}
}
