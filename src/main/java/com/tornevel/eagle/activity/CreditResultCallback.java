/*
 * Handles a successful credit reply for QRCodeActivity. It reads the credit just earned and the
 * running total from the JSON body and shows both numbers through the activity's onMessage.
 */
package com.tornevel.eagle.activity;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CreditResultCallback extends BaseJsonCallback {
	final QRCodeActivity activity;
	CreditResultCallback(QRCodeActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// optInt yields 0 for an absent key, so a partial body still produces a message; for
			// example {"credit":5} shows 5 and 0.
			int credit = json.optInt("credit"); //	本次获得积分数
			int totalCredit = json.optInt("totalCredit"); //	总积分数
			activity.onMessage(String.format("恭喜你，本次获得了%d积分，目前总%d积分。", credit, totalCredit));
		} catch (JSONException e) {
			// A body that is not JSON is only logged, and the user sees nothing.
			e.printStackTrace();
		}
	}
}
