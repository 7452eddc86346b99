/*
 * Handles the server reply to using a help card. A successful reply goes to handleSuccess, which
 * records in preferences that the card was used, updates the remaining card count and reloads the
 * current question with helpCardUsed set. A failed reply goes to onFailure with the server msg or
 * a busy notice, and unparseable JSON shows an error through the activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用帮助卡的回调函数
 */
class HelpCardCallback extends StringCallback {

    private final NewQuestionsActivity activity;

    HelpCardCallback(NewQuestionsActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // 判断服务器请求结果，根据请求结果执行不同的操作
            JSONObject result = new JSONObject(response);
            boolean success = result.optBoolean("success", true);
            String errorMessage = result.optString("errorMessage");
            if (success && TextUtils.isEmpty(errorMessage)) {
                handleSuccess(response);
            } else {
                onFailure(result.optString("msg", "服务器繁忙，请稍后再试！"));
            }
        } catch (JSONException e) {
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }

    @Override
    public void handleSuccess(String response) {
        Log.e("resultgege", response);
        // HelpCardClickListener sends no request while this flag is true.
        PreferenceUtil.putBoolean("shiyongle", true);
        try {
            JSONObject result = new JSONObject(response);
            activity.helpCardCount = result.optString("askForHelpCard", "0");
            // When askForHelpCardCount is absent, the stored value falls back to the
            // askForHelpCard value just read, which itself defaults to "0".
            PreferenceUtil.putString("askForHelpCardCount", result.optString("askForHelpCardCount",
                    activity.helpCardCount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // helpCardUsed is set and both option lists are emptied before loadQuestion runs, and the
        // count label is updated only after the reload.
        activity.helpCardUsed = true;
        activity.optionsList.clear();
        activity.optionsCopy.clear();
        activity.loadQuestion();
        activity.helpCountText.setText(activity.helpCardCount);
    }

}
