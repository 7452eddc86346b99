/*
 * Handles the login response for the set-info screen. When the launching intent's loginType is "1"
 * it only calls finishLogin. Otherwise it parses the user JSON and saves the session to
 * preferences. Then it shows a toast, registers push, broadcasts the login action and closes the
 * activity.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;
import com.tornevel.eagle.model.UserBean;
import com.google.gson.Gson;

class LoginResponseCallback extends RequestCallback<String> {
	
	final RegisterSetinfoActivityNew activity;

	LoginResponseCallback(RegisterSetinfoActivityNew activity, DialogMessageCallback dialogMessageCallback,
			CircleLoadingDialog circleLoadingDialog) {
		super(dialogMessageCallback, circleLoadingDialog);
		this.activity = activity;
	}
	
	@Override
	public void onJson(String json) {
		// The launching intent must carry a loginType extra. goToSetInfo sets it to "1" after
		// username and password registration, which sends this branch to finishLogin.
		if (!activity.getIntent().getStringExtra("loginType").equals("1")) {
			Gson gson = new Gson();
            UserBean user = gson.fromJson(json, UserBean.class);
            
            // The preferences are written, with islogin last, before the broadcast goes out, so
            // the new uid, nickname and avatar are already stored when it is sent.
            PreferenceUtil.putString("uid", user.getUid());
            PreferenceUtil.putString("nickName", user.getNickName().toString());
            PreferenceUtil.putString("headIcon", user.getHeadIcon());
            PreferenceUtil.putBoolean("islogin", true);
            
            activity.show("登陆成功");
            
            activity.registerPush();
    		Intent intent = new Intent();
    		intent.setAction("com.tornevel.eagle.action.LOGIN");
    		activity.sendBroadcast(intent); // 发出登录成功的消息
    		activity.finish();
		} else {
			activity.finishLogin();
		}
	}
}
