/*
 * Handles the reply message during profile setup: it parses the JSON into a UserBean with Gson,
 * stores uid, childid, the unfinished-registration flag and the head icon in Prefs, and then calls
 * submitUserInfo on the activity to go on.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class ChildInfoCallback extends BaseJsonCallback {
    final RegisterSetinfoActivity activity;

    ChildInfoCallback(RegisterSetinfoActivity activity, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
        UserBean model = new Gson().fromJson(result, UserBean.class);
        Prefs.putString("uid", model.getUid());
        Prefs.putString("childid", model.getChildid());

        Prefs.putBoolean("unFinishRegist", model.isUnFinishRegist());
        Prefs.putString("headIcon", model.getHeadIcon());
        // Called only after the Prefs writes above, so anything the next step reads from Prefs
        // already holds this reply's values.
        activity.submitUserInfo();
    }
}
