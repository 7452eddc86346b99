/*
 * Static helpers shared across the app. They identify the device, check network and storage state,
 * and read manifest metadata such as the channel. They also check login state stored in
 * PreferenceUtil, sending the user to the login or profile-completion screen when needed, and
 * build the common request fields. The remaining helpers compare dotted version strings, build a
 * user-agent string, capture a view as a bitmap and move the per-user database file to a fixed
 * name.
 */
package com.tornevel.eagle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public class AppUtils {
    /**
     * Last fallback in getDeviceId2.
     */
    public static String getMacAddress2(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Each char is cast to a byte, keeping only its low 8 bits, so U+0041 and U+0141 both hash as
     * 0x41. The result is lowercase hex, and "" is returned if no MD5 digest is available.
     */
    public static String md5(String str) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = digest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            // Pads single-digit bytes: 0x0a gives val 10, which becomes "0a". Without the pad it
            // would be "a" and the result would be shorter than 32 characters.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * True only when an active network exists, reports connected and has state CONNECTED; a
     * missing ConnectivityManager gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                if (network.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断sd卡是否挂载
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Reads the channel name from manifest metadata and falls back to "1_market" when the key is
     * absent or the read fails.
     */
    public static String getChannel(Context context) {
        String channel = readMetaData(context, "UMENG_CHANNEL");
        if (channel == null) {
            channel = "1_market";
        }
        return channel;
    }

    /**
     * Any exception, including a null metaData bundle when the manifest declares none, yields
     * null. toString also accepts non-string values such as integers.
     */
    private static String readMetaData(Context context, String key) {
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 判断是否已经登录
     */
    public static boolean isLoggedIn(Context context) {
        boolean isLogin = com.tornevel.eagle.common.PreferenceUtil.getBoolean2("islogin");
        String uid = com.tornevel.eagle.common.PreferenceUtil.getString2("uid");

        return isLogin && !TextUtils.equals("0", uid);
    }

    /**
     * 检查登录<br>
     * 未登录跳转到登录页面<br>
     * 未完善资料跳转到完善资料页面<br>
     * 
     * @return true 为已经登录并且完善资料<br>
     */
    public static boolean checkLogin(Context context) {
        if (!isLoggedIn(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(intent, 7871);
        } else if (isRegistrationUnfinished()) {
            Intent intent = new Intent(context, RegisterSetinfoActivity.class);
            ((Activity) context).startActivityForResult(intent, 3112);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是未完成注册
     */
    public static boolean isRegistrationUnfinished() {
        return com.tornevel.eagle.common.PreferenceUtil.getBoolean2("unFinishRegist");
    }

    /**
     * 构建公共参数
     */
    public static HashMap<String, String> buildCommonParams(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("imei", getDeviceId2(context));
        params.put("os", "android");
        params.put("dev", Build.MODEL);
        params.put("osver", Build.VERSION.RELEASE);
        params.put("ver", com.tornevel.eagle.common.AppConfig.VERSION_NAME);
        params.put("chnl", getChannel(context));
        params.put("t", String.valueOf(SystemClock.currentThreadTimeMillis()));
        return params;
    }

    /**
     * 添加公共参数
     */
    public static void addCommonParams(Context context, com.lidroid.xutils.http.RequestParams params) {
        params.addBodyParameter("imei", getDeviceId2(context));
        params.addBodyParameter("os", "android");
        params.addBodyParameter("dev", Build.MODEL);
        params.addBodyParameter("osver", Build.VERSION.RELEASE);
        params.addBodyParameter("ver", com.tornevel.eagle.common.AppConfig.VERSION_NAME);
        params.addBodyParameter("chnl", getChannel(context));
        params.addBodyParameter("t", String.valueOf(SystemClock.currentThreadTimeMillis()));
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getMacAddress2(context);
        }
        return deviceId;
    }

    /**
     * Returns null for a null context or key, for a missing bundle or package, and, through
     * Bundle.getString, for metadata values that are not strings.
     */
    public static String getAppMetaData(Context context, String mataKey) {
        String val = null;
        if (context != null && mataKey != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle data = info != null ? info.metaData : null;
                if (data != null) {
                    val = data.getString(mataKey);
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return val;
    }

    /**
     * Both paths end with "/", so callers can append file names directly.
     */
    public static String getAppDataPath() {
        String path = "";

        if (AppUtils.isSdCardMounted()) {
            path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append("/eagle/").toString();
        } else {
            path = new StringBuilder(Environment.getDataDirectory().getAbsolutePath())
                    .append("/data/com.tornevel.eagle/").toString();
        }

        return path;
    }

    /**
     * Copies the drawing cache into an immutable RGB_565 bitmap, so the result does not change
     * when the cache is rebuilt; the drawing cache is left enabled.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        bmp = bmp.copy(Bitmap.Config.RGB_565, false);
        return bmp;
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1s = version1.split("\\.");
        String[] v2s = version2.split("\\.");
        if (v1s.length == v2s.length) {
            for (int i = 0; i < v1s.length; i++) {
                if (Integer.valueOf(v1s[i]).compareTo(Integer.valueOf(v2s[i])) > 0) {
                    return 1;
                }
                if (Integer.valueOf(v1s[i]).compareTo(Integer.valueOf(v2s[i])) < 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            int checklength = v1s.length < v2s.length ? v1s.length : v2s.length;
            for (int i = 0; i < checklength; i++) {
                if (Integer.valueOf(v1s[i]).compareTo(Integer.valueOf(v2s[i])) > 0) {
                    return 1;
                }
                if (Integer.valueOf(v1s[i]).compareTo(Integer.valueOf(v2s[i])) < 0) {
                    return -1;
                }
            }
            if (v1s.length < v2s.length) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Renames "<uid>.db" (uid "0" when unset) to eagle.db in the same directory. The existing
     * eagle.db is deleted first so the rename has a free target, and nothing happens when the old
     * file is absent.
     */
    public static void migrateDatabase(Context context) {
        File oldFile = context.getDatabasePath(com.tornevel.eagle.common.PreferenceUtil
                .getStringWithDefault("uid", "0") + ".db");
        if (oldFile.exists()) {
            File newFile = new File(oldFile.getParent(), "eagle.db");
            newFile.delete();
            oldFile.renameTo(newFile);
        }
    }
    

	 /**
	  * Reads the DATA column of the first row, or returns null when the query yields no rows.
	  */
	 public static String getPathFromUri(Activity activity, Uri selectedImage) {
		  String[] filePathColumn = { MediaStore.Images.Media.DATA };
		  Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		  String picturePath = null;
		  if(cursor.moveToFirst()) {
		    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
		    picturePath = cursor.getString(columnIndex);
		  }
		  cursor.close();
		  return picturePath;
	}
    
    /**
     * Fills the first format argument of template with "release; lang-country; model Build/id".
     * Release "4.4.2", locale zh_CN, a REL build, model "X1" and id "KOT49H" give "4.4.2; zh-cn;
     * X1 Build/KOT49H".
     */
    public synchronized static String buildUserAgent(String template) {

        Locale locale = Locale.getDefault();

        StringBuffer buffer = new StringBuffer();

        // OS version

        String version = Build.VERSION.RELEASE;
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            // default to "1.0"

            buffer.append("1.0");
        }

        buffer.append("; ");

        // language
        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase());
            // getCountry returns "" rather than null for a language-only locale, so the "-" is
            // still appended, as in "en-".
            String country = locale.getCountry();
            if (country != null) {
                buffer.append("-");
                buffer.append(country.toLowerCase());
            }
        } else {
            // default to "en"

            buffer.append("en");
        }

        // model & id

        String codeName = Build.VERSION.CODENAME;
        // The model is included only on release builds, whose codename is "REL".
        if ("REL".equals(codeName)) {
            String modelStr = Build.MODEL;
            if (modelStr.length() > 0) {
                buffer.append("; ");

                buffer.append(modelStr);
            }
        }
        String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");

            buffer.append(id);
        }
        return String.format(template, buffer);
    }

}
