// Stand-in for the Umeng common library's com.umeng.socom.Log: writes to android.util.Log.
package com.umeng.socom;

public class Log {

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
