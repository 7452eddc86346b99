package com.tornevel.eagle.pay.alipay.sdk;

import com.tornevel.eagle.common.PreferenceUtil;

/**
 * Reads the payment notify address that e.ui.dialog.PayConfig stores from the system settings.
 */
public class PayConfig {

	public static String getCallbackUrl() {
		return PreferenceUtil.getString2("AlipayCallbackUrl");
	}
}
