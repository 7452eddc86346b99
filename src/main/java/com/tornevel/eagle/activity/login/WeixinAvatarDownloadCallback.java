/*
 * Last step of the Weixin chain. When the avatar file has downloaded, it calls
 * LoginActivity.uploadThirdPartyLogin. On failure it dismisses the progress dialog from
 * WeixinAuthListener and shows a retry toast.
 */
package com.tornevel.eagle.activity.login;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class WeixinAvatarDownloadCallback extends RequestCallBack<File> {

	final WeixinUserInfoListener userInfoListener;

	WeixinAvatarDownloadCallback(WeixinUserInfoListener userInfoListener) {
		this.userInfoListener = userInfoListener;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// responseInfo is not read; only the fact that the download succeeded is used.
		userInfoListener.authListener.activity.uploadThirdPartyLogin();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The activity is reached through userInfoListener.authListener, because each step holds
		// only the listener before it.
		userInfoListener.authListener.activity.progressDialog.dismiss();
		Toast.makeText(userInfoListener.authListener.activity, "获取信息出错，请重新获取"
				, Toast.LENGTH_SHORT).show();
	}
}
