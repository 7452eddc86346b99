/*
 * Receives the server reply to a help card request for the Rock activity. onSuccess parses the
 * JSON and forwards to onSuccess2 only when "success" is true or absent and "errorMessage" is
 * empty; otherwise it reports "msg", or a default busy text, through onFailure. onSuccess2
 * refreshes the remaining card count on screen and in preferences. It then sends the correct
 * answer's number to messageHandler as a hint.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class HelpCardCallback3 extends StringCallback {
    final Rock owner;

    HelpCardCallback3(Rock outer, DialogMessageCallback callback) {
        super(callback);
        this.owner = outer;
    }

    @Override
    public void onSuccess2(String result) {
        Log.e("resultgege", result);
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(result);
            this.owner.creditsText = resultJson.optString("askForHelpCard", "0");
            this.owner.countText.setText(this.owner.creditsText);
            // When the reply lacks "askForHelpCardCount", the stored count falls back to the
            // "askForHelpCard" value just shown.
            PreferenceUtil.putString("askForHelpCardCount", resultJson.optString("askForHelpCardCount", this.owner.creditsText));

            // replays the correct answer as a hint
            String trueAnswerNum = this.owner.randomNumbers.get(this.owner.answerPosition).toString();
            Message message = new Message();
            // The answer value becomes message.what, so it must be an integer string; a
            // NumberFormatException here is not caught by the JSONException handler.
            message.what = Integer.parseInt(trueAnswerNum);
            Log.e("ii", new StringBuilder(String.valueOf(message.what)).toString());
            this.owner.messageHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result)
    {
        try {
            JSONObject json = new JSONObject(result);
            boolean success = json.optBoolean("success", true);
            String errorMessage = json.optString("errorMessage");
            if ((success) && (TextUtils.isEmpty(errorMessage))) {
                onSuccess2(result);
            } else {
                onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
            }
        } catch (JSONException e) {
            this.owner.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
