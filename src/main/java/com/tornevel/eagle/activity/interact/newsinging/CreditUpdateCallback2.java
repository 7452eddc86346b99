/*
 * Handles the server's reply to a credit update. An error reply shows a toast. Otherwise
 * totalCredit and creditCard are copied from the JSON into the activity's score and lastPosition,
 * and a uiHandler message is posted: 0 while the activity isActive, 2 once it is not.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CreditUpdateCallback2 extends StringCallback {
	final NewQuestionsActivityOther activity;

	CreditUpdateCallback2(NewQuestionsActivityOther newquestionsactivityother, DialogMessageCallback dialogmessagecallback)
	{
		super(dialogmessagecallback);
		activity = newquestionsactivityother;
	}
	
	
	  String message;

	@Override
	public void onSuccess(String string) {
		try {
			JSONObject root = new JSONObject(string);
			boolean success = root.optBoolean("success", true);
			String errorMessage = root.optString("errorMessage");
			if (!success || !TextUtils.isEmpty(errorMessage)) {
				// 服务器异常
				message = root.optString("msg", "服务器繁忙，请稍后再试！");
				Toast.makeText(activity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			} else {
				Log.e("result", string);
				// 更新剩余的嘟币和复活卡数量
				int totalCredit = root.optInt("totalCredit", 0);
				// isFinished is derived before score is overwritten. It is true only when the
				// server total differs from the local score: local 40 against server 50 gives
				// true, and equal values give false. A missing totalCredit reads as 0, and a
				// missing creditCard also leaves lastPosition at 0.
				if (totalCredit ==  activity.score) {
					activity.isFinished = false;
				} else {
					activity.isFinished = true;
				}
				activity.lastPosition = root.optInt("creditCard", 0);
				PreferenceUtil.getInt2("newlevelgame");
			    activity.score = root.optInt("totalCredit", 0);
				if (activity.isActive) {
					activity.uiHandler.sendEmptyMessage(0);
				} else {
					// 重置所有关卡
					activity.uiHandler.sendEmptyMessage(2);
				}

			}
		} catch (JSONException e) {
			message = "服务器返回数据出错！";
			e.printStackTrace();
		}
	}

}
