/*
 * Parses a successful response into a UserBean and copies its command and long number into
 * SMSRegist's two text views. Nothing else in the activity changes and no preference is written.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class PrefillCallback extends StringCallback {
	final SMSRegist activity;

	PrefillCallback(SMSRegist activity, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onData(String result) {
		Gson gson = new Gson();
		UserBean bean = gson.fromJson(result, UserBean.class);
		activity.commandText.setText(bean.getCommand()); // 待发送的短信内容
		activity.longNumText.setText(bean.getLongNum()); // 发送短信的号码
	}
}
