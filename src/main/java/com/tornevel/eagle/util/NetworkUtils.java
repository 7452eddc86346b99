package com.tornevel.eagle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;

/**
 * Network state, and the push alias that follows the logged-in uid.
 */
public class NetworkUtils {

	static final AliasHandler aliasHandler = new AliasHandler();

	static final PushAliasCallback aliasCallback = new PushAliasCallback();

	/**
	 * Sets the push alias to the stored uid; a timeout is retried through aliasHandler.
	 */
	public static void refresh() {
		cn.jpush.android.api.JPushInterface.setAliasAndTags(EagleApplication.getInstance(),
				PreferenceUtil.getString2("uid"), null, aliasCallback);
	}

	/**
	 * 1 wifi, 2 2G, 3 3G or faster, -101 unknown or no connection.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -101;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 2;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return -101;
		default:
			return 3;
		}
	}

	/**
	 * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or unknown.
	 */
	public static int getCarrierType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? null : tm.getSimOperator();
		if (op == null) {
			return 0;
		}
		if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
			return 1;
		}
		if (op.equals("46001")) {
			return 2;
		}
		if (op.equals("46003")) {
			return 3;
		}
		return 0;
	}
}
