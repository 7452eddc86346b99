/*
 * Static helpers for device and app state. They cover an MD5 hex digest, network and external
 * storage checks, values read from the manifest's meta-data, and login and registration flags from
 * Prefs. They also build a set of device fields (imei, os, dev, osver, ver, chnl, t) that is
 * either returned as a map or added to xUtils RequestParams. getChannel depends on getMetaData,
 * and getAppDataDir depends on isSdCardMounted.
 */
package com.tornevel.eagle.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.lidroid.xutils.http.RequestParams;

import java.security.MessageDigest;
import java.util.HashMap;

public class DeviceUtils {
	
	/**
	 * 生成32位MD5摘要
	 * @param string
	 * @return
	 */
	public static String md5(String string) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// If no MD5 provider is available the result is an empty string rather than an
			// exception.
			return "";
		}
		// each char is narrowed to a single byte before hashing
		char[] chars = string.toCharArray();
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < chars.length; i++) {
			// The cast keeps only the low 8 bits, so characters above 255 lose their high byte.
			bytes[i] = (byte) chars[i];
		}
		byte[] hash = digest.digest(bytes);

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Bytes below 0x10 get a leading zero so that each byte gives two hex digits. For
			// example 0x0A becomes "0a" rather than "a", so the 16-byte digest yields 32
			// characters.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
	
	/**
	 * 
	 * @param context
	 * @return boolean 网络是否连接 
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgr != null) {
			NetworkInfo info = mgr.getActiveNetworkInfo();
			// All three checks must pass; with no connectivity service or no active network the
			// answer is false.
			if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @return boolean SD卡是否可用
	 */
	public static boolean isSdCardMounted(){
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; read-only or any other state returns false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}
	/**
	 * 
	 * @param context
	 * @return 应用市场渠道
	 */
	public static String getChannel(Context context) {
		String channel = getMetaData(context, "UMENG_CHANNEL");
		// Falls back to "1_market" when the meta-data entry cannot be read.
		if (channel == null) {
			channel = "1_market";
		}
		return channel;
	}
	/**
	 * 
	 * @param context
	 * @param name
	 * @return 读取AndroidManifest中meta-data的数据
	 */
	private static String getMetaData(Context context, String name) {
		try {
			// Any exception, including one caused by a missing metaData bundle or a missing key,
			// is swallowed and yields null.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			String msg = ai.metaData.get(name).toString();
			if (msg != null)
				return msg.toString();
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * 
	 * @param context
	 * @return boolean 是否已登陆
	 */
	public static boolean isUserLoggedIn(Context context) {
		String phone = Prefs.getString2("phone");
		String uid = Prefs.getString2("uid");
		
		// Logged in means a non-empty phone and a uid other than "0"; a null uid also passes the
		// uid check.
		if (!TextUtils.isEmpty(phone) && !TextUtils.equals("0", uid)) {
			return true;
		}
		return false;
	}
	/**
	 * 
	 * @return boolean 注册流程是否完成
	 */
	public static boolean isRegistrationUnfinished() {
		return Prefs.getBoolean2("unFinishRegist");
	}
	/**
	 * @param context
	 * @return 设备信息
	 */
	public static HashMap<String, String> getDeviceInfo(Context context) {
		HashMap<String, String> map = new HashMap<String, String>();
		//设备唯一码
		map.put("imei", getImei(context));
		//操作系统名称
		map.put("os","android");
		//设备型号
		map.put("dev", Build.MODEL);
		//操作系统版本
		map.put("osver", Build.VERSION.RELEASE);
		//客户端版本
		map.put("ver", AppConfig.versionName);
		//应用市场
		map.put("chnl", getChannel(context));
		
		map.put("t", String.valueOf(SystemClock.currentThreadTimeMillis()));
		return map;
	}
	
	/**
	 * Passes the same keys and values as getDeviceInfo to params.addBodyParameter.
	 */
	public static void fillDeviceInfo(Context context, RequestParams params) {
		//设备唯一码
		params.addBodyParameter("imei", getImei(context));
		//操作系统名称
		params.addBodyParameter("os", "android");
		//设备型号
		params.addBodyParameter("dev", Build.MODEL);
		//操作系统版本
		params.addBodyParameter("osver", Build.VERSION.RELEASE);
		//客户端版本
		params.addBodyParameter("ver", AppConfig.versionName);
		//应用市场
		params.addBodyParameter("chnl", getChannel(context));
		
		params.addBodyParameter("t", String.valueOf(SystemClock.currentThreadTimeMillis()));
	} 

	public static void addCommonParams(Context context, RequestParams params) {
		// Adds only the device fields from fillDeviceInfo and nothing else.
		fillDeviceInfo(context, params);
	}
	/**
	 * 
	 * @param context
	 * @return 获取手机imei
	 */
	public static String getImei(Context context) {
		return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * 
	 * @param ctx
	 * @param key
	 * @return String value 从AndroidManifest的meta-data中获取常量值
	 */
    public static String getMetaDataString(Context ctx, String key) {

        // A null context or key returns null before the package manager is queried.
        if (ctx == null || key == null) {
            return null;
        }
        Bundle mBundle = null;
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), PackageManager.GET_META_DATA);
            mBundle = applicationInfo != null ? applicationInfo.metaData : null;

            // Unlike getMetaData, this uses Bundle.getString, so a non-string value under the key
            // gives null, and only NameNotFoundException is caught.
            return mBundle != null ? mBundle.getString(key) : null;

        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }
    
	public static String getAppDataDir(){
		// With external storage mounted the path is an eagle folder on it; otherwise it is the
		// app's folder under the data directory. Both paths end in a slash so file names can be
		// appended directly.
		return isSdCardMounted() ?
        		Environment.getExternalStorageDirectory().getAbsolutePath() + "/eagle/" :
    			Environment.getDataDirectory().getAbsolutePath() + "/data/com.tornevel.eagle/";
	}
}
