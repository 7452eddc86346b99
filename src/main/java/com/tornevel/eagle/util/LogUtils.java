/*
 * Writes error lines to logcat and to an appended text file, and reports user actions to the
 * server's commonlogs endpoint. File logging only happens while debugEnabled is true. The static
 * block creates the directory and file under the same flag, so logFile stays null otherwise. The
 * report methods build a parameter map, add the uid and the common client parameters, and post it
 * with a default callback.
 */
package com.tornevel.eagle.util;

import android.content.Context;
import android.util.Log;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.net.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public final class LogUtils {
	private static boolean debugEnabled = false;
	private static String appTag = "com.tornevel.eagle";
	private static String logDir = AppConfig.IMAGE_DIR;
	private static String logFileName = "EagleLogs.txt";
	private static File logFile;
	
	static {
		if (debugEnabled) {
			// 如果没有EagleLogs.txt文件，新建一个
			File dir = new File(logDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			logFile = new File(logDir + File.separator + logFileName);
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Log记录栈元素
	 */
	private static StackTraceElement callerStackElement() {
		// The fixed index depends on call depth. Adding another method between logError and here
		// shifts which frame gets reported.
		return Thread.currentThread().getStackTrace()[4];
	}

	/**
	 * 格式化栈元素打印
	 */
	private static String formatLocation(final StackTraceElement caller) {
		// Produces text such as "com.tornevel.eagle:com.example.MainActivity.onCreate:42".
		return String.format("%s:%s.%s:%d", appTag, caller.getClassName(), caller.getMethodName(),
				caller.getLineNumber());
	}
	
	public static void logError(String tag, String msg){
		if(debugEnabled){
			Log.e(tag, formatLocation(callerStackElement()) + ">" + msg); // detect location
			writeLogLine(tag + "-->" + formatLocation(callerStackElement()) + ">" + msg);
		}
	}
	
	/**
	 * 控件点击行为统计
	 */
	public static void reportControl(Context context, String controlId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("controlId", controlId);
		LogUtils.reportCommonLog(context, params);
	}
	
	/**
	 * 上传日志
	 */
	public static void reportCommonLog(Context context, HashMap<String, String> params) {
		// The stored uid overwrites any uid the caller put in. The common parameters are added
		// afterwards, so they overwrite caller keys with the same name.
		params.put("uid", PreferenceUtil.getString2("uid"));
		
		HashMap<String, String> commons = AppUtils.buildCommonParams(context);
		params.putAll(commons);
		
		HttpUtil.postRequest(context, AppConfig.BASE_URL + "commonlogs", new DefaultResponseCallback(), params);
	}

	/**
	 * 控件点击等行为统计
	 */
	public static void reportControlEvent(Context context, String page, String controlId, String controlEvent, String eventStatus, String eventId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("controlId", controlId);
		params.put("controlEvent", controlEvent);
		params.put("eventStatus", eventStatus);
		params.put("eventId", eventId);
		LogUtils.reportCommonLog(context, params);
	}

	
	/**
	 * 写入log
	 */
	private static void writeLogLine(String str) {
		try {
			// Opens, appends and closes the file for every line; seeking to the length makes the
			// write an append. The text is encoded as UTF-8 and reread as ISO-8859-1, so
			// writeBytes, which keeps the low byte of each char, writes the exact UTF-8 bytes.
			RandomAccessFile raf = new RandomAccessFile(logFile.toString(), "rw");
			raf.seek(raf.length());
			raf.writeBytes("time:" + System.currentTimeMillis() + "ms ");
			raf.writeBytes(new String(str.getBytes("utf-8"), "ISO8859_1"));
			raf.writeBytes("\n\n");
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
