// Stand-in for the QR-scan module's com.zxing.activity.CaptureActivity (the camera scanner). The
// camera is a device and is not modelled: the screen finishes at once, with RESULT_OK and the text
// in the "result" extra when a scan was supplied through setNextScan (a test's call), else cancelled.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	private static String nextScan;

	public static void setNextScan(String text) {
		nextScan = text;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = nextScan;
		nextScan = null;
		if (text != null) {
			Intent data = new Intent();
			data.putExtra("result", text);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
