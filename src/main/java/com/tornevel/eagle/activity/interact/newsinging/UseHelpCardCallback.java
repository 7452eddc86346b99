/*
 * Processes the use-help-card response. onSuccess checks the server's success fields and then
 * calls handleSuccess. That marks the card as used under "shiyongle", shows and caches the
 * returned count, and posts message 1 to mainHandler.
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

class UseHelpCardCallback extends StringCallback {
    final NewSingingEveryActivity activity;

    UseHelpCardCallback(NewSingingEveryActivity activity, DialogMessageCallback loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(String responseText) {
        Log.e("resultgege", responseText);
        try {
            // The used flag is written before parsing, so it is set even when the response is not
            // valid JSON. While it stays set, UseHelpCardClickListener makes no further requests.
            PreferenceUtil.putBoolean("shiyongle", true);
            JSONObject json = new JSONObject(responseText);
            // "askForHelpCard", defaulting to "0", goes into levelFlag and countView. The cached
            // count takes "askForHelpCardCount" and falls back to that same value.
            activity.levelFlag = json.optString("askForHelpCard", "0");
            activity.countView.setText(activity.levelFlag);
            PreferenceUtil.putString("askForHelpCardCount",
                    json.optString("askForHelpCardCount", activity.levelFlag));
            // Message 1 is posted to mainHandler rather than handled here, so mainHandler
            // processes it on its own looper.
            Message handlerMessage = new Message();
            handlerMessage.what = 1;
            Log.e("ii", handlerMessage.what + "");
            activity.mainHandler.sendMessage(handlerMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject json = new JSONObject(responseText);
            boolean success = json.optBoolean("success", true);
            String serverError = json.optString("errorMessage");
            // Failures go to onFailure with the server's "msg" or a fixed busy text. A parse error
            // shows a fixed error through activity.show instead.
            if (success && TextUtils.isEmpty(serverError)) {
                handleSuccess(responseText);
            } else {
                onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
            }
        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }
}
