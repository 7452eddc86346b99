/*
 * Click handler that cancels the VipDialog, so cancel listeners also run.
 */
package com.tornevel.eagle.dialog;

import android.view.View;

class VipCloseListener implements View.OnClickListener{
final VipDialog vipDialog;

VipCloseListener(VipDialog vipDialog){
super();
this.vipDialog=vipDialog;
}

    @Override
    public void onClick(View v) {
        vipDialog.cancel();
    }
}
