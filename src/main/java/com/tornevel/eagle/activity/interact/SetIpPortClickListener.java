/*
 * Menu handler that closes the settings menu and opens an input dialog for an ip and port. Confirm
 * hands the text field to UrlConfirmListener; cancel has no listener and just closes the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SetIpPortClickListener implements View.OnClickListener{
    final SettingDialog dialog;

    SetIpPortClickListener(SettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        final EditText ip = new EditText(dialog.getContext());
        new AlertDialog.Builder(dialog.getContext())
                .setTitle("请输入ip和端口号")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(ip)
                .setPositiveButton("确定",
                        new UrlConfirmListener(this, ip))
                .setNegativeButton("取消", null).show();
    }
}
