/*
 * Handles the watch-count reply for MyVideoListActivity. It reads allowPlay from the JSON and,
 * when that value is not true, shows a VipDialog for the video id given at construction. If the
 * JSON cannot be parsed, only a stack trace is printed and no dialog appears.
 */
package com.tornevel.eagle.activity.tool;

import android.util.Log;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.VipDialog;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新次数回调
 * 
 */
class UpdateWatchCallback extends StringCallback {

	private final MyVideoListActivity myVideoListActivity;
	private final String vodId;

	UpdateWatchCallback(MyVideoListActivity myVideoListActivity, DialogMessageCallback callback, String vodId) {
		super(callback);
		this.myVideoListActivity = myVideoListActivity;
		this.vodId = vodId;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege",result);
		try {
			JSONObject jsonObject = new JSONObject(result);
			// optBoolean returns false when the key is missing or is not a boolean, so a reply
			// without allowPlay also opens the dialog.
			boolean isPlay = jsonObject.optBoolean("allowPlay");
			if(!isPlay){
				VipDialog dialog = new VipDialog(myVideoListActivity, R.style.dialog,vodId);
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
