/*
 * Screens a JSON response before handing it on. onSuccess parses the body and passes the raw
 * string to handleSuccessData only when it reports success; otherwise it sends a message to
 * onFailure, which by default only logs.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base callback with empty hooks. Subclasses override handleSuccessData to receive only bodies that
 * pass the check in onSuccess.
 */
public class DefaultResponseCallback implements ResponseCallback {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing success flag counts as true and a missing errorMessage reads as empty, so
            // {"data":1} passes, while {"success":false,"msg":"x"} gives onFailure("x").
            boolean success = json.optBoolean("success", true);
            String errorMessage = json.optString("errorMessage");
            if (success && TextUtils.isEmpty(errorMessage)) {
                handleSuccessData(response);
            } else {
                onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
            }
        } catch (JSONException e) {
            onFailure("服务器返回数据出错！");
            LogUtils.logError("解析失败", e.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        LogUtils.logError("请求失败", errorMessage);
    }

    @Override
    public void onNoNetwork() {

    }

    public void handleSuccessData(String response) {

    }

    @Override
    public void onFinish() {

    }
}
