/*
 * Toast shortcuts that create, show and return a toast, so the caller can keep or cancel it.
 * postToast instead hands a ToastRunnable to the given Handler, which runs it on that handler's
 * thread.
 */
package com.obsario.program;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
	public static Toast showLong(Context context, CharSequence text) {
		Toast result = Toast.makeText(context, text, Toast.LENGTH_LONG);
		result.show();
		return result;
	}

	public static Toast showShort(Context context, CharSequence text) {
		Toast result = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		result.show();
		return result;
	}

	public static Toast showAt(Context context, CharSequence text, int gravity, int x, int y) {
		Toast result = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// Gravity plus x and y pixel offsets place the toast on screen.
		result.setGravity(gravity, x, y);
		result.show();
		return result;
	}

	public static void postToast(Context context, Handler handler, CharSequence text) {
		handler.post(new ToastRunnable(context, text));
	}
}
