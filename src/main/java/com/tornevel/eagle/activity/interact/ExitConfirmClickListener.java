package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	ExitConfirmClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Closes the loading dialog before asking. The dialog is not cancelable, so only its two
		// buttons close it.
		activity.loadingDialog.cancel();

		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setTitle("系统提示");
		dialog.setMessage("确定要退出吗");
		dialog.setButton("确定", activity.exitListener);
		dialog.setButton2("取消", activity.exitListener);
		dialog.setCancelable(false);
		dialog.show();
	}
}
