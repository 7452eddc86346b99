/*
 * Runs off the UI thread to download the bytes at activity.avatarUrl and decode them into
 * activity.avatar. It then sends message 0 to timeoutHandler, whether or not a bitmap was
 * obtained. Toasts are posted through runOnUiThread. Any exception skips that message and calls
 * goToSetInfo on the UI thread instead.
 */
package com.tornevel.eagle.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

/**
 * 获取头像处理线程。
 */
class FetchAvatarRunnable implements Runnable {
	final RegistervalidateActivityNew activity;

	FetchAvatarRunnable(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = activity.avatarUrl;
			// Sets the file name that SaveImageRunnable later writes the avatar to.
			activity.photoPath = "temp.jpg";
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "正在获取头像信息!", Toast.LENGTH_LONG).show();
				}
			});
			byte[] bytes = activity.downloadBytes(url);
			if (bytes != null) {
				// If the bytes are not a decodable image, decodeByteArray returns null, so avatar
				// ends up null.
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				activity.avatar = bitmap;
			} else {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Image error!", Toast.LENGTH_LONG).show();
					}
				});
			}

			activity.timeoutHandler.sendEmptyMessage(0);
			Log.d("RegistervalidateActivityNew", "set image ...");
		} catch (Exception e) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.goToSetInfo();
				}
			});
			e.printStackTrace();
		}
	}
}
