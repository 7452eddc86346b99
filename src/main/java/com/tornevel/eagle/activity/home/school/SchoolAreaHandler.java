/*
 * Handler that the area screen posts to when loading ends. what 0 dismisses the loading dialog and
 * toasts a data error ("数据异常！"); what 1 attaches areaAdapter to the list and dismisses the dialog.
 * Any other value is ignored.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SchoolAreaHandler extends Handler {
	final SelectSchoolAreaActivity activity;

	SchoolAreaHandler(SelectSchoolAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingDialog.cancel();
			Toast.makeText(activity.getApplicationContext(), "数据异常！",
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			activity.areaList.setAdapter(activity.areaAdapter);
			activity.loadingDialog.cancel();
			break;

		}
		super.handleMessage(msg);
	}

}
