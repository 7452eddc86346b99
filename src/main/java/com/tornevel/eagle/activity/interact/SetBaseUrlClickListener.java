/*
 * Menu handler that switches the server to a fixed base url. It closes the menu, saves the url
 * under baselo, points three AppConfig url fields at it, toasts the result, then restores or
 * registers the user.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;

class SetBaseUrlClickListener implements View.OnClickListener{
    final SettingDialog dialog;

    SetBaseUrlClickListener(SettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PreferenceUtil
                .putString("baselo",
                        "http://203.0.113.10:8080/jykt/");
        // The chained assignment gives serverUrl, BASE_URL and baseUrl the same string, so later
        // requests built from BASE_URL use it.
        AppConfig.baseUrl = AppConfig.BASE_URL = AppConfig.serverUrl = "http://203.0.113.10:8080/jykt/";

        Toast.makeText(dialog.getContext(), AppConfig.BASE_URL + "成功！", Toast.LENGTH_SHORT)
                .show();
        dialog.restoreOrRegister();
    }
}
