/*
 * Static helpers for simple one-button dialogs, price text and running chmod on a file.
 */
package com.tornevel.eagle.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.eagle.R;

import java.io.IOException;
import java.text.DecimalFormat;

public class AlertDialogHelper {
	public static final String TAG = AlertDialogHelper.class.getName();

	public static void showAlertDialog(Activity context, String title,
			String msg, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(msg);
		// A null listener means the button only closes the dialog.
		builder.setPositiveButton(R.string.Ensure, null);
		builder.show();
	}

	public static void showConfirmDialog(Activity context, DialogInterface.OnClickListener listener, String title,
			String msg, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Same dialog as showAlertDialog, but the button runs the given listener; there is no
		// cancel button.
		builder.setPositiveButton(R.string.Ensure, listener);
		builder.show();
	}

	/* Another name the callers use for showAlertDialog above. */
	public static void show(Activity context, String title, String msg, int icon) {
		showAlertDialog(context, title, msg, icon);
	}

	/** 价格保留两位小数 */
	public static String formatPrice(double price) {
		// Always two decimals: 3.456 gives "3.46", 2.5 gives "2.50".
		return new DecimalFormat("0.00").format(price);
	}

	public static void chmod(String permission, String path) {
		try {
			String[] command = { "chmod", permission, path };
			Runtime runtime = Runtime.getRuntime();
			// The process is started and not waited for; exec failures are printed and swallowed,
			// so callers get no error.
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
