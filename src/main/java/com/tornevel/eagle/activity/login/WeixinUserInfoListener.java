/*
 * Receives the WeChat profile after authorization. On status 200 with a map present, it copies the
 * nickname, avatar URL and openid into the login activity, sets login type "3" and downloads the
 * avatar to the temporary JPG path. Any other result dismisses the progress dialog and shows an
 * authorization error.
 */
package com.tornevel.eagle.activity.login;

import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.lidroid.xutils.HttpUtils;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class WeixinUserInfoListener implements SocializeListeners.UMDataListener {

	final WeixinAuthListener authListener;

	WeixinUserInfoListener(WeixinAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			String name = info.get("nickname").toString();
			authListener.activity.nickname = name;
			String headimgurl = info.get("headimgurl").toString();
			authListener.activity.thirdPartyToken = headimgurl;
			String openid = info.get("openid").toString();
			authListener.activity.thirdPartyId = openid;
			authListener.activity.loginType = "3";

			HttpUtils util = new HttpUtils();
			// The login flow goes on only in WeixinAvatarDownloadCallback; onComplete does nothing
			// more after this call.
			util.download(headimgurl, AppConfig.TEMP_JPG_PATH,
					new WeixinAvatarDownloadCallback(this));
		} else {
			authListener.activity.progressDialog.dismiss();
			Toast.makeText(authListener.activity, "授权错误", Toast.LENGTH_SHORT).show();
		}
	}

}
