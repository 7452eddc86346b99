/*
 * Handles the server reply to an answer submission. The JSON body is parsed, and a reply that
 * counts as a success makes the activity's result handler receive message 1. Any other reply shows
 * its msg text as a short toast, or a busy notice when msg is absent.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交答案的回调函数
 */
class AnswerSubmitCallback extends StringCallback {

    private final NewQuestionsActivity activity;
    private String message;

    AnswerSubmitCallback(NewQuestionsActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // 判断服务器请求结果，根据请求结果执行不同的操作
            JSONObject result = new JSONObject(response);
            boolean success = result.optBoolean("success", true);
            String errorMsg = result.optString("errorMessage");
            // Both tests must pass. An absent success key counts as true, so a reply with no
            // success key but a non-empty errorMessage still takes the failure branch.
            if (success && TextUtils.isEmpty(errorMsg)) {
                Log.e("result", response);
                activity.resultDialogHandler.sendEmptyMessage(1);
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
