/*
 * Click handler that opens an SMS composer addressed from preferences, with the order in the body,
 * then cancels the dialog.
 */
package com.tornevel.eagle.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class VipPayClickListener implements View.OnClickListener{
final VipDialog vipDialog;

	private final String orderId;

VipPayClickListener(VipDialog vipDialog,String orderId){
super();
this.vipDialog=vipDialog;
	this.orderId=orderId;
}

    @Override
    public void onClick(View v) {
        // Builds an smsto: URI from the stored recipient; an absent key gives a bare "smsto:".
        Uri uri = Uri.parse(TextUtils.concat("smsto:", PreferenceUtil.getString2("video_pay_sendTo")).toString());
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        // The body is command-uid-orderId; command "A", uid "7" and orderId "9" give "A-7-9".
        intent.putExtra("sms_body", new StringBuilder(PreferenceUtil.getString2("video_pay_sendCommand")).append('-').append(PreferenceUtil.getString2("uid")).append('-').append(orderId).toString());
        vipDialog.getContext().startActivity(intent);
        // Cancels the dialog after the SMS activity is launched.
        vipDialog.cancel();
    }
}
