/*
 * Background thread that loads the avatar for LoginActivityNew and posts it to the activity's
 * handler as a message with what 1.
 */
package com.tornevel.eagle.activity.login;

import android.graphics.Bitmap;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class QqAvatarFetchThread extends Thread {

	private final Object response;
	final QqProfileListener qqListener;

	QqAvatarFetchThread(QqProfileListener qqListener, Object response) {
		this.qqListener = qqListener;
		this.response = response;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		JSONObject userInfo = (JSONObject) response;
		// The check looks for figureurl but reads figureurl_qq_2. If that key is missing, the
		// message is still sent with a null bitmap.
		if (userInfo.has("figureurl")) {
			try {
				bitmap = ToastUtils.fetchBitmap(userInfo
						.getString("figureurl_qq_2"));
			} catch (JSONException e) {
			}
			// Sending through the handler passes the bitmap to the handler's thread, where the
			// view is updated.
			Message msg = new Message();
			msg.obj = bitmap;
			msg.what = 1;
			qqListener.activity.handler.sendMessage(msg);
		}
	}
}
