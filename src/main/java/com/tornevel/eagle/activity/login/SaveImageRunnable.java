/*
 * Writes activity.avatar to activity.photoPath off the UI thread and records the outcome as a
 * status string in photoName. It posts to stopHandler after either outcome so the UI side can
 * continue.
 */
package com.tornevel.eagle.activity.login;

import java.io.IOException;

/**
 * 保存头像处理线程。
 */
class SaveImageRunnable implements Runnable {
	final RegistervalidateActivityNew activity;

	SaveImageRunnable(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.saveBitmap(activity.avatar, activity.photoPath);
			activity.photoName = "图片保存成功！";
		} catch (IOException e) {
			activity.photoName = "图片保存失败，请检查手机内存！";
			e.printStackTrace();
		}

		// photoName is assigned before posting, so the handler reads the final status.
		activity.stopHandler.sendMessage(activity.stopHandler.obtainMessage());
	}
}
