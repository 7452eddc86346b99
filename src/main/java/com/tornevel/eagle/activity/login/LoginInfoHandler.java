/*
 * Applies profile results to LoginActivityNew's views. A message with what 0 carries a JSONObject
 * for the nickname text, and what 1 carries a Bitmap for the avatar.
 */
package com.tornevel.eagle.activity.login;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class LoginInfoHandler extends Handler {

	final LoginActivityNew activity;

	LoginInfoHandler(LoginActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			JSONObject response = (JSONObject) msg.obj;
			// If there is no nickname key, userInfoText is left as it is, including its
			// visibility.
			if (response.has("nickname")) {
				try {
					activity.userInfoText.setVisibility(View.VISIBLE);
					activity.userInfoText.setText(response.getString("nickname"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == 1) {
			// This can be null when QqAvatarFetchThread could not read figureurl_qq_2, but the
			// image view is still made visible.
			Bitmap bitmap = (Bitmap) msg.obj;
			activity.avatarImage.setImageBitmap(bitmap);
			activity.avatarImage.setVisibility(View.VISIBLE);
		}
	}

}
