/*
 * Receives the result of the update check started from the settings screen; the loading dialog is
 * dismissed before the status is looked at.
 */
package com.tornevel.eagle.activity.home;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 检查更新结果: closes the loading dialog and tells the user when there is no update or the check
 * timed out.
 */
class UpdateListener implements UmengUpdateListener {

	final SettingActivity activity;

	UpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		activity.loadingDialog.dismiss();
		// Any other status, including one that offers an update, gets no message from this
		// listener.
		switch (updateStatus) {
		case UpdateStatus.No:
			activity.show("当前已是最新版本");
			break;
		case UpdateStatus.Timeout:
			activity.show("连接超时，请稍后再试");
			break;
		}
	}
}
