/*
 * List-dialog item handler that puts the chosen entry of items into babySixEdit and logs an
 * analytics event. which indexes items directly, so items must be the same array the dialog lists.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class SixOptionDialogListener implements DialogInterface.OnClickListener {
    final RegisterSetinfoActivity activity;
    private final String[] items;

    SixOptionDialogListener(RegisterSetinfoActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.babySixEdit.setText(items[which]);
        MobclickAgent.onEvent(activity,"registerSelectBabySix");
    }
}
