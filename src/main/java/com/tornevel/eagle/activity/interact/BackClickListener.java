package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final QuestionsActivityNext activity;

    BackClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the loading dialog before asking. Both buttons share exitListener, and back
        // cannot dismiss the prompt.
        activity.loadingDialog.cancel();
        AlertDialog exitAlert = new AlertDialog.Builder(activity).create();
        exitAlert.setTitle("系统提示");
        exitAlert.setMessage("确定要退出吗");
        exitAlert.setButton("确定", activity.exitListener);
        exitAlert.setButton2("取消", activity.exitListener);
        exitAlert.setCancelable(false);
        exitAlert.show();
    }
}
