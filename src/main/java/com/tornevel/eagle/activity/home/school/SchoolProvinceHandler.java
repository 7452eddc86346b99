/*
 * Handler that the province screen posts to when loading ends. what 0 dismisses the progress
 * dialog and toasts a data error ("数据异常！"); what 1 attaches the province adapter to the list and
 * dismisses the dialog. Any other value is ignored.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SchoolProvinceHandler extends Handler {
	final SelectSchoolProvinceActivity activity;

	SchoolProvinceHandler(SelectSchoolProvinceActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.cancel();
			Toast.makeText(activity.getApplicationContext(), "数据异常！",
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			activity.listView.setAdapter(activity.adapter);
			activity.progressDialog.cancel();
			break;

		}
		super.handleMessage(msg);
	}

}
