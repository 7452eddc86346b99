// Stand-in for the QR-scan module's com.zxing.view.VibratorHelper (not in the tree): a short
// vibration through the system vibrator.
package com.zxing.view;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {

	public static void vibrate(Context context, long milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(milliseconds);
		}
	}
}
