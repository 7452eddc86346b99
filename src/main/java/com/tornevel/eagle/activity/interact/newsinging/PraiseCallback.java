/*
 * Handles the reply to a praise request: JSON counts as success when "success" is absent or true
 * and "errorMessage" is empty, which logs it and sends message 1 to the topbar's progressHandler;
 * any other JSON reply sends message 2.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseCallback extends StringCallback {
	final NewMusicRuningTopbar1 topbar;

	PraiseCallback(NewMusicRuningTopbar1 topbar, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.topbar = topbar;
	}

	@Override
	public void onSuccess2(String data) {
		Log.e("resultgege", data);
	  topbar.progressHandler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String data) {
        JSONObject jObject;
		try {
			jObject = new JSONObject(data);
	        boolean success = jObject.optBoolean("success", true);//可选，默认为true
		    String errorMessage = jObject.optString("errorMessage");
		    if (success && TextUtils.isEmpty(errorMessage)) {
                onSuccess2(data);
            } else {
            	topbar.progressHandler.sendEmptyMessage(2);
             
            }
		} catch (JSONException e) {
			// Unparsable JSON sends neither message and only shows an error text through
			// topbar.show.
			topbar.show("服务器返回数据出错！");
			e.printStackTrace();
		}
		
	}


}
