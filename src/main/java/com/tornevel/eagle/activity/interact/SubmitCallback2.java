/*
 * Handles the reply to a result submission: success resets the "shifoutijiao" preference to 0, and
 * a server error shows a toast. On no network or on failure, the activity asks the user whether to
 * resubmit.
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

class SubmitCallback2 extends StringCallback {
	/**
	 * Holds the last error text so that onFailure can put it in the retry prompt. It stays null
	 * until an error reply or a parse failure sets it.
	 */
	String errorMessage;
	
	final FreeNextQuestionsActivity activity;
	SubmitCallback2(FreeNextQuestionsActivity finishingActivity, DialogMessageCallback dialogMessageCallback){
		super(dialogMessageCallback);
		this.activity = finishingActivity;
	}
	@Override
	public void onSuccess(String result) {
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			boolean isSuccess = obj.optBoolean("success", true);
			String errorMsg = obj.optString("errorMessage");
			// Success needs "success" to be absent or true and "errorMessage" to be empty.
			if (isSuccess && TextUtils.isEmpty(errorMsg)) {
				Log.e("result", result);
				PreferenceUtil.putInt("shifoutijiao", 0);
			} else {
				errorMessage = obj.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			// A parse error only records the text here; any prompt comes from onFailure.
			errorMessage = "服务器返回数据出错！";
			e.printStackTrace();
		} 
	}
	@Override
	public void onNoNetwork() {
		super.onNoNetwork();
		activity.showAlert("您的网络有问题 ，是否重新提交?");
	}

	@Override
	public void onFailure(String t) {
		super.onFailure(t);
		activity.showAlert(errorMessage+"是否重新提交?");
	}
	
}
