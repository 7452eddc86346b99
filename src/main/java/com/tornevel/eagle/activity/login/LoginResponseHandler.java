/*
 * Handles the third-party login response for LoginActivity. It parses a UserBean, migrates the
 * database, and saves login state, nickname, uid, previous uid, avatar, login type and inviter
 * code. A registered user gets a success message, a network-state refresh, the LOGIN broadcast and
 * RESULT_OK, and the activity finishes. Otherwise RegisterSetinfoActivityNew opens with the
 * third-party name, avatar link, type and id, and LoginActivity stays open.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.RequestCallback;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.NetworkUtils;
import com.google.gson.Gson;

class LoginResponseHandler extends RequestCallback<String> {

	final LoginActivity activity;
	private final String oldUid;

	LoginResponseHandler(LoginActivity activity, DialogMessageCallback client,
			CircleLoadingDialog progressDialog, String oldUid) {
		super(client, progressDialog);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onJson(String json) {
		UserBean userBean = new Gson().fromJson(json, UserBean.class);

		// This runs before uid and olduid are rewritten below. In LoginResponseCallback2,
		// migrateDatabase runs after those writes instead.
		AppUtils.migrateDatabase(activity);

		// islogin is set to true even when the user is sent on to finish registering.
		PreferenceUtil.putBoolean("islogin", true);
		PreferenceUtil.putString("nickName", userBean.getNickName());
		PreferenceUtil.putString("uid", userBean.getUid());
		PreferenceUtil.putString("olduid", oldUid);
		PreferenceUtil.putString("headIcon", userBean.getHeadIcon());
		// The server's loginType replaces the "2" or "3" that the QQ or Weixin listener set,
		// before it is saved and forwarded.
		activity.loginType = userBean.getLoginType();
		PreferenceUtil.putString("loginType", activity.loginType);
		PreferenceUtil.putString("friendInviterCode",
				userBean.getFriendInviterCode());

		if (userBean.getIsRegistUser()) {
			activity.show("登陆成功");
			NetworkUtils.refreshNetworkState();

			Intent intent = new Intent();
			intent.setAction("com.tornevel.eagle.action.LOGIN");
			activity.sendBroadcast(intent);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, RegisterSetinfoActivityNew.class);
			intent.putExtra("name", activity.nickname);
			// thirdPartyToken holds the avatar URL from the QQ or Weixin profile, which is why it
			// goes under the imagehttp key.
			intent.putExtra("imagehttp", activity.thirdPartyToken);
			intent.putExtra("loginType", activity.loginType);
			intent.putExtra("thirdId", activity.thirdPartyId);
			activity.startActivity(intent);
		}
	}
}
