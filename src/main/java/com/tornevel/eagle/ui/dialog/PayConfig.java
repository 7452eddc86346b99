/*
 * Stores payment settings as strings in PreferenceUtil under fixed keys; each setter overwrites
 * its key, and only the callback URL can be read back here.
 */
package com.tornevel.eagle.ui.dialog;

import com.tornevel.eagle.common.PreferenceUtil;

public class PayConfig {
	public static void setTaobaoPartner(String value) {
		PreferenceUtil.putString("TaobaoPartner", value);
	}

	public static void setTaobaoSeller(String value) {
		PreferenceUtil.putString("TaobaoSeller", value);
	}

	public static void setTaobaoPrivateKey(String value) {
		PreferenceUtil.putString("TaobaoPrivateKey", value);
	}

	public static void setTaobaoPublicKey(String value) {
		PreferenceUtil.putString("TaobaoPublicKey", value);
	}

	public static void setAlipayCallbackUrl(String value) {
		PreferenceUtil.putString("AlipayCallbackUrl", value);
	}

	public static String getAlipayCallbackUrl() {
		// Reads with getString2, so the result for an unset key depends on that helper.
		return PreferenceUtil.getString2("AlipayCallbackUrl");
	}
}
