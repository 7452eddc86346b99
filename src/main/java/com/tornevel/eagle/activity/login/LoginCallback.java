/*
 * Processes a login reply. The UserBean's ids, the unfinished-registration flag and the typed
 * phone are saved to Prefs, and then the flag chooses the route. An unfinished account is sent to
 * RegisterSetinfoActivity with the typed phone and password. A finished account stores its head
 * icon and nickname, sets islogin to true, empties password2 and returns RESULT_OK. LoginActivity
 * finishes on both paths.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class LoginCallback extends BaseJsonCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
        UserBean model = new Gson().fromJson(result, UserBean.class);

        Prefs.putString("uid", model.getUid());
        Prefs.putString("childid", model.getChildid());
        // Read once into flag, so the stored Prefs value and the branch below cannot disagree.
        boolean flag = model.isUnFinishRegist();
        Prefs.putBoolean("unFinishRegist", flag);
        Prefs.putString("phone", activity.phoneEdit.getText().toString());
        Prefs.putString("childid", model.getChildid());

        //未完成注册的跳过去注册；注册完成则拿取头像存储并保存电话，不再留存明文密码
        if (flag) {
            // The phone and password go out twice: as extras on the intent and under
            // phone2/password2 in Prefs.
            Intent intent = new Intent();
            intent.putExtra("phone", activity.phoneEdit.getText().toString());
            intent.putExtra("password", activity.passwordEdit.getText().toString());
            Prefs.putString("phone2", activity.phoneEdit.getText().toString());
            Prefs.putString("password2", activity.passwordEdit.getText().toString());
            intent.setClass(activity, RegisterSetinfoActivity.class);
            activity.startActivity(intent);
        } else {
            Prefs.putString("headIcon", model.getHeadIcon());
            Prefs.putString("nickName", model.getNickName());
            Prefs.putBoolean("islogin", true);
            // Overwrites any password2 left by an earlier unfinished-registration login with an
            // empty value.
            Prefs.putString("password2", "");

            activity.onMessage("");
            // Set before finish so that the activity that started login receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
        }

        // Reached on both branches; in the unfinished case the next screen has already been
        // started, so login leaves the back stack.
        activity.finish();
    }
}
