/*
 * Runs on the installer's thread: a message with code 2 carries the APK path in obj and closes the
 * progress dialog before asking to install; other codes are ignored and exceptions only printed.
 */
package com.tornevel.eagle.ui.dialog;

import android.os.Handler;
import android.os.Message;

class InstallHandler extends Handler {
	final ApkInstaller installer;

	InstallHandler(ApkInstaller installer) {
		this.installer = installer;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// 安装
			case 2:
				installer.dismissProgressDialog();
				String path = (String) msg.obj;
				installer.showInstallDialog(installer.context, path);
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
