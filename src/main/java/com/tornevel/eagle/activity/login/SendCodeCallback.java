/*
 * Handles the reply to a verification-code request from RegistervalidateActivity, sorting the JSON
 * into three outcomes. Success with an empty msg goes to onData, which toasts and starts the
 * activity's countDownTimer. Code "1" shows a dialog whose button opens SMSRegist. Anything else
 * toasts msg or a default busy text.
 */
package com.tornevel.eagle.activity.login;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback extends StringCallback {
	final RegistervalidateActivity activity;

	SendCodeCallback(RegistervalidateActivity activity, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onData(String result) {
		Log.e("result", result.toString() + "");
		Toast.makeText(activity, "验证码已发送，请注意查收.", Toast.LENGTH_SHORT).show();
		activity.countDownTimer.start();
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			boolean success = jsonObject.optBoolean("success", true);
			String errorMessage = jsonObject.optString("msg");
			// code defaults to "0", so only an explicit "1" reaches the dialog. For example
			// {"success":false,"msg":"m","code":"1"} shows a dialog reading m.
			String code = jsonObject.optString("code", "0");

			if (success && TextUtils.isEmpty(errorMessage)) {
				onData(result);
			} else if (code.equals("1")) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setMessage(errorMessage + "")
						.setPositiveButton("确定", new SmsRegistDialogListener(this)).show();
			} else {
				errorMessage = jsonObject.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity, errorMessage + "", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A body that is not a JSON object is reported by toast, and the countdown is not
			// started.
			Toast.makeText(activity, "服务器返回数据出错！" + "", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
