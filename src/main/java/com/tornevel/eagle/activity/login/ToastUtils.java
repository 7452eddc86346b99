/*
 * Static helpers shared by the sign-in screens.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Toast, dialog and image helpers for the QQ sign-in screens.
 */
class ToastUtils {

	static android.widget.Toast toast;

	static void showToast(Activity activity, String message) {
		// Posting through runOnUiThread lets callers on background threads show a toast.
		activity.runOnUiThread(new ToastRunnable(activity, message));
	}

	static void showResultDialog(Context context, String message, String title) {
		// A negative button with a null listener just closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton("确定", null).create().show();
	}

	static void dismissDialog() {
	}

	static Bitmap fetchBitmap(String url) {
		try {
			// Opening a URL stream does network I/O, which Android forbids on the main thread. Any
			// failure, in the network or the decoding, returns null, and the stream is closed in
			// finally either way.
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
