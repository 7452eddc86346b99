/*
 * OK handler of the install dialog: makes the APK readable by others, then opens it with a VIEW
 * intent for the APK MIME type through a file URI.
 */
package com.tornevel.eagle.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallClickListener implements DialogInterface.OnClickListener {
	final ApkInstaller installer;
	private final String apkPath;
	private final Context context;

	InstallClickListener(ApkInstaller installer, String apkPath,
			Context context) {
		this.installer = installer;
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		AlertDialogHelper.chmod("644", this.apkPath); // 取得文件的权限
		Intent intent = new Intent("android.intent.action.VIEW");
		// Needed because the context may not be an Activity, and starting one from a non-Activity
		// context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
