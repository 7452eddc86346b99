/*
 * Reads the player's total credit from the server response into jifen, then sends message 1 to
 * timeoutHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.callback.DialogMessageCallback;

import org.json.JSONException;
import org.json.JSONObject;

class TotalCreditCallback extends StringCallback {
    final NewhudongQuestionsActivity activity;

    TotalCreditCallback(NewhudongQuestionsActivity newhudongQuestionsActivity,
            DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // jifen is set before the message is sent, so the handler sees the new total. A
            // missing key gives 0, and a malformed response sends nothing.
            activity.jifen = obj.optInt("totalCredit", 0);
            activity.timeoutHandler.sendEmptyMessage(1);
            Log.e("result", result + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
