/*
 * Handles the server's reply to using a help card. onSuccess checks the reply and either passes a
 * rejected one to onFailure with the server's msg text, or hands the body to onSuccess2.
 * onSuccess2 stores the new card count, marks the card as used, sets showAnswer and reloads the
 * question with both option lists emptied.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class HelpCardUseCallback extends StringCallback{
    
	final NewQuestionsActivityOther activity;
	
	HelpCardUseCallback(NewQuestionsActivityOther newquestionsactivityother, DialogMessageCallback dialogmessagecallback)
	{
		super(dialogmessagecallback);
		activity = newquestionsactivityother;
	}
	
	@Override
	public void onSuccess2(String string) {
		   Log.e("resultgege", string);
		   // The used flag is written before parsing, so even a body that fails to parse still
		   // stops HelpCardClickListener2 from calling useHelpCard again.
		   PreferenceUtil.putBoolean("shiyongle", true);
			  try {
					JSONObject root=new JSONObject(string);
					// The field takes "askForHelpCard", defaulting to "0". The preference prefers
					// "askForHelpCardCount" and falls back to that same field value when the key
					// is absent.
					activity.askForHelpCardCount= root.optString("askForHelpCard", "0");
					PreferenceUtil.putString("askForHelpCardCount", root.optString("askForHelpCardCount", activity.askForHelpCardCount));	   			
		   			} catch (JSONException e) {
					e.printStackTrace();
				}
			  activity.showAnswer = true;
			  // Both lists are emptied before loadQuestion runs. The count view is set afterwards
			  // from the value parsed above, which keeps its earlier value if the JSON could not
			  // be parsed.
			  activity.chooseOptions.clear();
			  activity.originalOptions.clear();
	    	  activity.loadQuestion();
	    	  activity.cardCountView.setText(activity.askForHelpCardCount);
	}
	@Override
	public void onSuccess(String string) {
        try {
			JSONObject root=new JSONObject(string);
			boolean success=root.optBoolean("success", true);
	    	String errorMessage=root.optString("errorMessage");
			if(success&&TextUtils.isEmpty(errorMessage)){
				  onSuccess2(string);
			}else{
				//服务器异常
				String message=root.optString("msg", "服务器繁忙，请稍后再试！");
				this.onFailure(message);
			}
		} catch (JSONException e) {
		       // A body that is not JSON never reaches onFailure; it is reported through the
		       // activity's show instead.
		       activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}
}
