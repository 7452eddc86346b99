/*
 * Handler that the city screen posts to when loading ends. what 0 dismisses the loading dialog and
 * toasts a data error ("数据异常！"); what 1 attaches cityAdapter to the list and dismisses the dialog.
 * Any other value is ignored.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SchoolCityHandler extends Handler {
	final SelectSchoolCityActivity activity;

	SchoolCityHandler(SelectSchoolCityActivity activity) {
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
			activity.cityList.setAdapter(activity.cityAdapter);
			activity.loadingDialog.cancel();
			break;

		}
		super.handleMessage(msg);
	}

}
