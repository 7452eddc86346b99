/*
 * Handles the server reply to a credit request from the level list screen: the JSON is parsed, the
 * returned credit is stored in preferences on success, and otherwise the server's message is shown
 * as a toast.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CreditCallback2 extends StringCallback {

	final FreeLevelslistActivity activity;
	CreditCallback2(FreeLevelslistActivity freeLevelslistActivity, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = freeLevelslistActivity;
	}

	@Override
	public void onSuccess(String result) {
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			// A reply counts as a success when "success" is absent or true and "errorMessage" is
			// absent or empty. For example, {"credit":5} stores 5, while {"success":false} toasts
			// its "msg" or the default busy message.
			boolean isSuccess = obj.optBoolean("success", true);
			String errorMsg = obj.optString("errorMessage");
			if (isSuccess && TextUtils.isEmpty(errorMsg)) {
				Log.e("result", result);
				// A reply without credit stores 0 and overwrites any earlier value.
				int credit = obj.optInt("credit", 0);
				Log.e("credit", credit + "");
				PreferenceUtil.putInt("credit", credit);
				
			} else {
				String errorMessage = obj.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), errorMessage,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
	}

}
