/*
 * Confirms and starts installation of an APK file: InstallHandler receives the file path in a
 * message, dismisses the progress dialog and calls showInstallDialog, whose OK button hands the
 * path to InstallClickListener. It also checks whether one fixed package is installed.
 */
package com.tornevel.eagle.ui.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;

import com.tornevel.eagle.R;

import java.util.List;

public class ApkInstaller {
	private ProgressDialog progressDialog = null;
	Context context = null;
	private Handler handler = null;

	public ApkInstaller(Context context) {
		super();
		// The no-arg Handler binds to the calling thread's Looper, so construct this on a Looper
		// thread.
		this.handler = new InstallHandler(this);
		this.context = context;
	}

	public void showInstallDialog(final Context context, final String apkPath) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.alipay_info);
		builder.setTitle(context.getResources().getString(R.string.confirm_install_hint));
		builder.setMessage(context.getResources().getString(
				R.string.confirm_install));
		builder.setPositiveButton(R.string.Ensure,
				new InstallClickListener(this, apkPath, context));
		builder.setNegativeButton(
				context.getResources().getString(R.string.Cancel),
				new CancelClickListener(this));
		builder.show();

	}

	public boolean isAlipayInstalled()
	{
		boolean isInstall = false;
		// Flag 0 asks only for basic info; the loop compares names case-insensitively and stops at
		// the first match.
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);//获取所有应用程序的包信息  
		for (int i=0;i<pinfo.size();i++){//对这些包信息进行循环遍历  
            String pName=pinfo.get(i).packageName;//获取当前项对应的包名  
            if (pName.equalsIgnoreCase("com.alipay.android.app")){  
            	isInstall = true;
                break;
            }
        }
		return isInstall;
	}

	void dismissProgressDialog() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
				// Nulling the field makes later calls do nothing.
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
