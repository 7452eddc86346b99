/*
 * pay builds and shows the alert on the given activity and returns at once. The listener runs
 * later, on the button press, so any follow-up belongs there.
 */
package com.tornevel.eagle.pay.alipay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stands where the payment SDK is called. No payment SDK is present, so the order stays unpaid:
 * a dialog says so, and its button runs the given listener.
 */
public class PaymentTask {

	public void pay(Activity activity, PayOrderInfo order, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity).setMessage("支付未完成").setPositiveButton("确定", listener).show();
	}
}
