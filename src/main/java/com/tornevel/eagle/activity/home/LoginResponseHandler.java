/*
 * Handles a successful account switch from SettingActivity: it reads the new uid from the
 * response, wipes the stored user data, saves the uid and opens the main screen. A login broadcast
 * then goes out and the settings screen closes.
 */
package com.tornevel.eagle.activity.home;

import android.content.Intent;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.callback.DialogMessageCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends StringCallback {

    final SettingActivity activity;
    LoginResponseHandler(SettingActivity activity, DialogMessageCallback loadingCallback) {
        super(loadingCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String t) {
        try {
            // A missing newuid field falls back to "0"; a body that is not a JSON object throws
            // JSONException and only shows the busy message, with nothing cleared.
            String newUid = new JSONObject(t).optString("newuid", "0");
            // the first-launch flag survives the reset of the stored user data
            boolean lunchedBefore = PreferenceUtil.getBoolean2("lunchedBefore");
            activity.clearUserData();
            activity.saveUid(newUid);
            PreferenceUtil.putBoolean("lunchedBefore", lunchedBefore);
            activity.jumpMainActivity();
            Intent intent = new Intent();
            // Receivers of com.tornevel.eagle.action.LOGIN get this intent with no extras.
            intent.setAction("com.tornevel.eagle.action.LOGIN");
            activity.sendBroadcast(intent);
            activity.finish();
        } catch (JSONException e) {
            activity.show("服务器繁忙，请稍后重试！");
        }
    }
}
