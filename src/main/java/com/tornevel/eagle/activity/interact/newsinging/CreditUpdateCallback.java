/*
 * Applies the server's score update after a credit request. A successful reply sets isFinishing,
 * copies creditCard into extraCount and totalCredit into score, and then sends message 0 or 2 to
 * the result handler. A failed reply shows its msg, or a busy notice, as a toast, and unparseable
 * JSON is only logged.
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

/**
 * 服务器更新考试成绩的回调函数
 */
class CreditUpdateCallback extends StringCallback {

    private String message;
    private final NewQuestionsActivity activity;

    CreditUpdateCallback(NewQuestionsActivity activity, DialogMessageCallback callback) {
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
                Log.e("result", response);
                // This compares totalCredit with the score held before this reply, so it must run
                // before score is overwritten below. For example, score 30 with totalCredit 30
                // gives false, and totalCredit 40 gives true.
                if (result.optInt("totalCredit", 0) == activity.score) {
                    activity.isFinishing = false;
                } else {
                    activity.isFinishing = true;
                }
                // An absent key becomes 0 here and in both totalCredit reads. So a reply without
                // totalCredit resets score to 0.
                activity.extraCount = result.optInt("creditCard", 0);
                PreferenceUtil.getInt2("newlevelgame");
                activity.score = result.optInt("totalCredit", 0);
                // canAnswer chooses message 0 or 2. ChallengeFailListener clears it before
                // showing the result.
                if (activity.canAnswer) {
                    activity.resultDialogHandler.sendEmptyMessage(0);
                } else {
                    activity.resultDialogHandler.sendEmptyMessage(2);
                }
            } else {
                message = result.optString("msg", "服务器繁忙，请稍后再试！");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            message = "服务器返回数据出错！";
            e.printStackTrace();
        }
    }
}
