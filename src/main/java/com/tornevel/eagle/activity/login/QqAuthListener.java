/*
 * Starts the QQ sign-in chain for LoginActivity. It shows a progress dialog when authorisation
 * starts and dismisses it with a toast on error or cancel. On success it asks socialService for
 * the QQ profile through QqUserInfoListener. The dialog stays open through those later steps,
 * which dismiss it only on failure.
 */
package com.tornevel.eagle.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements SocializeListeners.UMAuthListener {

	final LoginActivity activity;

	QqAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		// Kept on the activity so that the avatar download callbacks further down the chain can
		// dismiss it.
		activity.progressDialog = ProgressDialog.show(activity, "生成信息",
				"信息正在生成中，请稍等...", true);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// Relies on onStart having stored progressDialog before this call.
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values, SHARE_MEDIA platform) {
		Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
		// this is passed so the profile listener can reach the activity through authListener.
		activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ,
				new QqUserInfoListener(this));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

}
