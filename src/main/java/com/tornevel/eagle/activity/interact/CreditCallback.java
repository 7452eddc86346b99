/*
 * Parses the credit response. If it is marked successful and has no error message, the credit
 * value is stored in Prefs under "credit". Otherwise the server's msg, or a default busy notice,
 * is shown as a toast. Malformed JSON is only printed.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个人积分
 */
class CreditCallback extends BaseJsonCallback {
	final LevelslistActivity activity;
	CreditCallback(LevelslistActivity activity, DialogCallback cb) {
		super(cb);
		this.activity = activity;
	}
	
	@Override
	public void handleResponse(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// A missing success key counts as true. Only an explicit false or a non-empty
			// errorMessage leads to the error branch.
			boolean success = jsonObject.optBoolean("success", true);
			String errorMessage = jsonObject.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				Log.e("result", json);
				// A missing credit key stores 0.
				int credit = jsonObject.optInt("credit", 0);
				Log.e("credit", credit + "");
				Prefs.putInt("credit", credit);

			} else {
				String msg = jsonObject.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
