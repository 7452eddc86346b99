/*
 * Both outcomes carry no arguments, so any order detail must come from the caller's own state.
 */
package com.tornevel.eagle.pay.alipay.sdk;

/**
 * Told the outcome of PayManager.pay.
 */
public interface PayResultCallback {

	void onPaySuccess();

	void onPayFailure();
}
