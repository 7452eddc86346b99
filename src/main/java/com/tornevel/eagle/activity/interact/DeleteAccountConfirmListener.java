/*
 * Confirm handler that posts a deleteUser request with the stored uid, the app version and client
 * type 1. The reply goes to DeleteAccountCallback, which on success runs the settings dialog's
 * restore-or-register step.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;

import java.util.HashMap;

class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAccountClickListener parent;

    DeleteAccountConfirmListener(DeleteAccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HashMap<String, String> mParams = new HashMap<String, String>();
        mParams.put("uid", PreferenceUtil.getString2("uid"));
        mParams.put("vsn", AppConfig.VERSION_NAME);
        mParams.put("ctype", "1");
        String url = AppConfig.BASE_URL + "deleteUser";
        // The settings dialog's activity is both the request context and the message callback that
        // the response handler wraps.
        HttpUtil.postRequest(parent.dialog.activity, url, new DeleteAccountCallback(this, parent.dialog.activity), mParams);
    }
}
