/*
 * Parses the getSendCommandAndNo reply with Gson into a UserBean and shows its command and long
 * number in SMSRegist's commandText and longNumText; nothing is stored in Prefs.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class SmsRegistCallback extends BaseJsonCallback {
    final SMSRegist activity;

    SmsRegistCallback(SMSRegist activity, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
        UserBean model = new Gson().fromJson(result, UserBean.class);
        activity.commandText.setText(model.getCommand());// 发送短信接口
        activity.longNumText.setText(model.getLongNum());
    }
}
