/*
 * Keeps no state: pay calls onPayFailure synchronously on the caller's thread and never calls
 * onPaySuccess.
 */
package com.tornevel.eagle.pay.alipay.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stands where the payment SDK is called. No payment SDK is present, so every order stays unpaid:
 * the callback gets onPayFailure.
 */
public class PayManager {

	public void pay(Activity activity, PayOrder order, Handler handler, PayResultCallback callback) {
		callback.onPayFailure();
	}
}
