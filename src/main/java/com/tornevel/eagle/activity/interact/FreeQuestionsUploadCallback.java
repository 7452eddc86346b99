/*
 * Handles the server reply to a free-question result upload. A reply counts as success when
 * "success" is absent or true and "errorMessage" is empty; then "shifoutijiao" is reset to 0.
 * Otherwise the server's "msg", or a busy-server default, is toasted and kept in message, which
 * onFailure reuses in its retry prompt.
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

/**
 * 提交答案
 * 
 */
class FreeQuestionsUploadCallback extends StringCallback {
	final FreeQuestionsActivity activity;
	/**
	 * Last error text from onSuccess, set on an error reply or a parse failure.
	 */
	String message;

	FreeQuestionsUploadCallback(final FreeQuestionsActivity activity,
			DialogMessageCallback messageCallback) {
		super(messageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject resultObj = new JSONObject(t);
			// A missing "success" key defaults to true, so an empty object {} counts as success.
			boolean success = resultObj.optBoolean("success", true);
			String errorMessage = resultObj.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				Log.e("result", t);
				PreferenceUtil.putInt("shifoutijiao", 0);

			} else {
				message = resultObj.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			message = "服务器返回数据出错！";
			e.printStackTrace();
		}
	}

	@Override
	public void onNoNetwork() {
		super.onNoNetwork();
		activity.showConfirmDialog("您的网络有问题 ，是否重新提交?");
	}

	@Override
	public void onFailure(String t) {
		super.onFailure(t);
		// The retry prompt starts with whatever onSuccess last stored in message.
		activity.showConfirmDialog(message + "是否重新提交?");
	}
}
