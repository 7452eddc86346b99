/*
 * Handles the message posted after the avatar save attempt and always continues to the info step.
 * photoName holds the status text, so any value other than the exact success string is first shown
 * as a short toast.
 */
package com.tornevel.eagle.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 保存图片结果回调，回调图片结果，并进入下一个页面
 */
class SaveImageResultHandler extends Handler {
	final RegistervalidateActivityNew activity;

	SaveImageResultHandler(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.d("RegistervalidateActivityNew", activity.photoName);
		// 是否保存成功
		if (activity.photoName.equals("图片保存成功！")) {
			// 进入下一个页面
			activity.goToSetInfo();
		} else {
			Toast.makeText(activity, activity.photoName, Toast.LENGTH_SHORT).show();
			// 进入下一个页面
			activity.goToSetInfo();
		}
	}
}
