/*
 * Handles the server's reply to an answer submission for NewQuestionsActivityOther. A reply marked
 * as failed, or carrying an error message, shows a short toast; an accepted reply logs the body
 * and posts message 1 to the activity's uiHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerSubmitCallback2 extends StringCallback {
	final NewQuestionsActivityOther activity;
	
	AnswerSubmitCallback2(NewQuestionsActivityOther newquestionsactivityother, DialogMessageCallback dialogmessagecallback)
	{
		super(dialogmessagecallback);
		activity = newquestionsactivityother;
	}
		 String message;

		@Override
		public void onSuccess(String string) {
			try {
	    		 JSONObject root=new JSONObject(string);
	    		 // A missing success flag counts as success, so only an explicit false or a
	    		 // non-empty errorMessage takes the error branch. JSON that cannot be parsed lands
	    		 // in the catch, which only records the text in message.
	    		 boolean success=root.optBoolean("success", true);
		    	 String errorMessage=root.optString("errorMessage");
				 if(!success||!TextUtils.isEmpty(errorMessage)){
					 //服务器异常
					 message=root.optString("msg", "服务器繁忙，请稍后再试！");
					 Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				 }else{
					    Log.e("result", string);
						activity.uiHandler.sendEmptyMessage(1);
				 }
			} catch (JSONException e) {
				message = "服务器返回数据出错！";
				e.printStackTrace();
			}
		}
}
