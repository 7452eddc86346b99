/*
 * Success handler for the profile-registration request. It records the fill-in analytics event and
 * closes the timed userRegister event, then parses the UserBean. It stores in Prefs that
 * registration is finished, along with uid, phone, childid and the typed nickname, and then calls
 * loginNewUser. The CircleDialog is passed to the parent CircleDialogCallback.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.CircleDialogCallback;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

class RegisterUserCallback extends CircleDialogCallback<String> {
    final RegisterSetinfoActivity activity;
    /**
     * Given by the caller instead of read from a view, and written to Prefs exactly as given.
     */
    private final String phone;

    RegisterUserCallback(RegisterSetinfoActivity activity, DialogCallback dialogCallback, CircleDialog dialog, String phone) {
        super(dialogCallback, dialog);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onMessage(String result) {
        MobclickAgent.onEvent(activity, "SettingUserInfoFillIn");
        MobclickAgent.onEventEnd(activity, "userRegister");
        UserBean model = new Gson().fromJson(result, UserBean.class);

        // Set to false directly, not taken from the reply.
        Prefs.putBoolean("unFinishRegist", false);
        Prefs.putString("uid", model.getUid());
        Prefs.putString("phone", phone);
        Prefs.putString("childid", model.getChildid());
        Prefs.putString("user_name", activity.nicknameEdit.getText().toString());
        activity.loginNewUser();
    }
}
