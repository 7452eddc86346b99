/*
 * Menu handler for deleting the logged-in account. It closes the settings menu first. If a user is
 * logged in, it asks for confirmation in an alert whose positive button sends the deletion
 * request; otherwise it shows a not-logged-in toast.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.util.AppUtils;

// 删除账户
class DeleteAccountClickListener implements View.OnClickListener{
    final SettingDialog dialog;

    DeleteAccountClickListener(SettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //先关闭菜单
        dialog.dismiss();

        // Login state is checked after the menu is dismissed, so the menu closes in both branches.
        if (AppUtils.isLoggedIn(dialog.getContext())) {
            new AlertDialog.Builder(dialog.getContext())
                    .setMessage("确定删除当前已登陆的账户？")
                    .setPositiveButton("确定", new DeleteAccountConfirmListener(this))
                    .setNegativeButton("取消", new DeleteAccountCancelListener(this))
                    .show();
        } else {
            Toast.makeText(dialog.getContext(), "你还未登陆！", Toast.LENGTH_SHORT).show();
        }
    }
}
