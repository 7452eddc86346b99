/*
 * Turns a request reply into one of two sounds on SelfInfoActivity1: a successful reply reaches
 * onSuccess2, which posts message 1, and a reported failure posts message 2.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

	class SongListCallback2 extends StringCallback {

		final SelfInfoActivity1 activity;

		SongListCallback2(SelfInfoActivity1 selfInfoActivity1,DialogMessageCallback callback) {
			super(callback);
			activity=selfInfoActivity1;
		}
		

		@Override
		public void onSuccess2(String result) {
			Log.e("resultgege", result);
			activity.infoHandler.sendEmptyMessage(1);
				
			
	}
		
		@Override
		public void onSuccess(String result) {
			String msg = "";
			try {
				JSONObject mJsonObject = new JSONObject(result);
				// Success needs success not false, with a missing key counting as true, and an
				// empty errorMessage; anything else counts as failure.
				boolean success = mJsonObject.optBoolean("success", true);
				String errorMessage = mJsonObject.optString("errorMessage");
				if (success && TextUtils.isEmpty(errorMessage)) {
					onSuccess2(result);
					
				} else {
					
					activity.infoHandler.sendEmptyMessage(2);
				
				}
			} catch (JSONException e) {
				// Unparseable JSON plays neither sound and shows an error text instead.
				msg = "服务器返回数据出错！";
				activity. show(msg);
				e.printStackTrace();
			}
		}

}
