/*
 * Handles the nickname-update response. onSuccess checks the JSON for failure markers and routes
 * to either onFailure or onData. onData broadcasts the edited name, returns it as the activity
 * result and closes NicknameEditActivity.
 */
package com.tornevel.eagle.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameEditCallback extends StringCallback {

	final NicknameEditActivity activity;

	NicknameEditCallback(NicknameEditActivity activity,
			DialogMessageCallback client) {
		super(client);
		this.activity = activity;
	}

	@Override
	public void onData(String json) {
		// The action string of this intent is also the broadcast action, so receivers must
		// register for this exact text.
		Intent intent = new Intent("修改昵称");
		intent.putExtra("name", activity.nicknameEdit.getText().toString());
		activity.sendBroadcast(intent);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onSuccess(String json) {
		try {
			JSONObject result = new JSONObject(json);
			// A missing success key counts as success. For example, {} goes on to onData, while
			// {"errorMessage":"x"} fails because the message is not empty.
			boolean success = result.optBoolean("success", true);
			String errorMessage = result.optString("errorMessage");
			if (!success || !TextUtils.isEmpty(errorMessage)) {
				// The msg field is passed on, with the default busy text used when msg is absent.
				onFailure(result.optString("msg", "服务器繁忙，请稍后再试！"));
				return;
			}
			onData(json);
		} catch (JSONException e) {
			// JSON that cannot be parsed only calls activity.show with an error text; the activity
			// is not finished.
			activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}

}
