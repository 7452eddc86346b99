/*
 * Applies a server address typed into the dialog: it stores the address, points AppConfig's URLs
 * at it, then continues with the owning dialog's restoreOrRegister.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;

/**
 * 确定按钮监听
 */
class UrlConfirmListener implements DialogInterface.OnClickListener {

    private final EditText urlInput;
    /**
     * Holds the SetIpPortClickListener that created this dialog, used for its dialog field.
     */
    final SetIpPortClickListener activity;

    UrlConfirmListener(SetIpPortClickListener listener, EditText urlInput) {
        this.activity = listener;
        this.urlInput = urlInput;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtil.putString("baselo", "http://" + urlInput.getText().toString().trim() + "/jykt/");
        AppConfig.baseUrl = AppConfig.BASE_URL = AppConfig.serverUrl = "http://" + urlInput.getText().toString().trim() + "/jykt/";
        Toast.makeText(activity.dialog.getContext(), AppConfig.BASE_URL + "成功！", Toast.LENGTH_SHORT).show();
        activity.dialog.restoreOrRegister();
    }

}
