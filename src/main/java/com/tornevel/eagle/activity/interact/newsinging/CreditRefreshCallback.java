/*
 * Handles the credit-refresh response. On success it sets the activity's score and unusedCounter
 * from "totalCredit" and "creditCard", records whether the score changed, and sends message 0 to
 * soundHandler. On failure it toasts the server's "msg".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CreditRefreshCallback extends StringCallback {
    final NewSingingEveryActivity activity;
    String errorMessage;

    CreditRefreshCallback(NewSingingEveryActivity activity, DialogMessageCallback loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject json = new JSONObject(responseText);
            // A response counts as successful only when "success" is not false and "errorMessage"
            // is empty. A missing "success" key counts as true.
            boolean success = json.optBoolean("success", true);
            String serverError = json.optString("errorMessage");
            if (success && TextUtils.isEmpty(serverError)) {
                Log.e("result", responseText);
                // This comparison must run before score is overwritten. For example, score 120 and
                // totalCredit 130 set showAnswerFlag to true, while equal values set it to false.
                if (json.optInt("totalCredit", 0) == activity.score) {
                    activity.showAnswerFlag = false;
                } else {
                    activity.showAnswerFlag = true;
                }
                activity.score = json.optInt("totalCredit", 0);
                activity.unusedCounter = json.optInt("creditCard", 0);
                activity.soundHandler.sendEmptyMessage(0);
            } else {
                errorMessage = json.optString("msg", "服务器繁忙，请稍后再试！");
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // On invalid JSON only errorMessage is set; nothing is shown and the activity's fields
            // are unchanged.
            errorMessage = "服务器返回数据出错！";
            e.printStackTrace();
        }
    }
}
