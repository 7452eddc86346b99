/*
 * Parses the server's reply to a level submission and updates Rock's score state from it. On
 * success it stores the new total and card count, records the next question index in newlevelgame
 * and signals Rock's handler. On failure it toasts the server's msg and resets progress to 0.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 提交通关数据
 *
 */
class LevelSubmitCallback extends BaseJsonCallback {

    LevelSubmitCallback(Rock rock, DialogCallback dialogcallback) {
        super(dialogcallback);
        activity = rock;
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jdobject = new JSONObject(s);
            // A reply without a success field counts as successful. It passes only if errorMessage
            // is also absent or empty.
            boolean boolean1 = jdobject.optBoolean("success", true);
            String errorMessage = jdobject.optString("errorMessage");
            if (boolean1 && TextUtils.isEmpty(errorMessage)) {
                Log.e("result", s);
                Prefs.getInt2("newlevelgame");
                // This must run before score is overwritten below. An unchanged total means this
                // answer earned nothing, so lastAnswerRight becomes false. For example, score 30
                // with totalCredit 40 sets it to true.
                if (jdobject.optInt("totalCredit", 0) == activity.score)
                    activity.lastAnswerRight = false;
                else
                    activity.lastAnswerRight = true;
                activity.score = jdobject.optInt("totalCredit", 0);
                activity.stepIndex = jdobject.optInt("creditCard", 0);
                // Stores questionCount plus one, so question 3 records progress 4.
                Prefs.putInt("newlevelgame", 1 + activity.questionCount);
                // The running flag picks message 0 or message 2 for Rock's handler.
                if (activity.running)
                    activity.handler.sendEmptyMessage(0);
                else
                    activity.handler.sendEmptyMessage(2);
            } else {
                message = jdobject.optString("msg", "");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                Prefs.putInt("newlevelgame", 0);
            }
        } catch (JSONException jsonexception) {
            // An unparseable reply only clears message and logs the error, and Rock's handler gets
            // no signal.
            message = "";
            jsonexception.printStackTrace();
        }
    }

    final Rock activity;
    String message;
}
