/*
 * Receives the QQ profile after authorization. On status 200 with a map present, it copies the
 * screen name, avatar URL and openid into the login activity, sets login type "2" and downloads
 * the avatar to the temporary JPG path. Any other result dismisses the progress dialog and shows
 * an authorization error.
 */
package com.tornevel.eagle.activity.login;

import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.lidroid.xutils.HttpUtils;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class QqUserInfoListener implements SocializeListeners.UMDataListener {

	final QqAuthListener authListener;

	QqUserInfoListener(QqAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			String screen_name = info.get("screen_name").toString();
			authListener.activity.nickname = screen_name;
			String headimgurl = info.get("profile_image_url").toString();
			authListener.activity.thirdPartyToken = headimgurl;
			String openid = info.get("openid").toString();
			authListener.activity.thirdPartyId = openid;
			authListener.activity.loginType = "2";

			HttpUtils util = new HttpUtils();
			// The login flow goes on only in QqAvatarDownloadCallback; onComplete does nothing
			// more after this call.
			util.download(headimgurl, AppConfig.TEMP_JPG_PATH,
					new QqAvatarDownloadCallback(this));

		} else {
			authListener.activity.progressDialog.dismiss();
			Toast.makeText(authListener.activity, "授权错误", Toast.LENGTH_SHORT).show();
		}
	}

}
