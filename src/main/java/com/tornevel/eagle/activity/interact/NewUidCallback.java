/*
 * Switches the app to a new user id returned by the server: it reads "newuid", defaulting to "0",
 * then archives the database, applies the id, opens the main activity and finishes the settings
 * activity, in that order.
 */
package com.tornevel.eagle.activity.interact;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class NewUidCallback extends StringCallback {

    final SettingDialog dialog2;

    NewUidCallback(SettingDialog dialog, DialogMessageCallback callback) {
        super(callback);
        this.dialog2 = dialog;
    }

    @Override
    public void onSuccess2(String content) {
        try {
            JSONObject obj = new JSONObject(content);
            String newuid = obj.optString("newuid", "0");
            dialog2.archiveDatabase();
            dialog2.applyUid(newuid);
            dialog2.jumpMainActivity();
            dialog2.activity.finish();
        } catch (JSONException e) {
            // A body that is not a JSON object ends here before any dialog step runs.
            dialog2.activity.show("服务器繁忙，请稍后重试！");
        }
    }

}
