/*
 * Handles the server's reply to a submission from DDKeActivity. onResponse parses the JSON itself:
 * a false success flag or a non-empty errorMessage sends the msg field to onError. Otherwise
 * onSuccess shows a confirmation dialog whose button closes the activity. A body that is not valid
 * JSON shows a data-error message instead.
 */
package com.tornevel.englishlearning;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.tornevel.base.http.RequestConfig;
import com.tornevel.base.callback.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler extends JsonCallback {
    final DDKeActivity activity;
    SubmitResponseHandler(DDKeActivity ds, RequestConfig b)
    {
        super(b);
        activity = ds;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing success field counts as true, so only an explicit false or an error text
            // means failure; for example, {} goes to onSuccess.
            boolean success = jsonObject.optBoolean("success", true); // 是否成功
            String errorMessage =  jsonObject.optString("errorMessage"); //    错误消息提示

            if (!success || !TextUtils.isEmpty(errorMessage))
            {
                onError(jsonObject.optString("msg", "服务器繁忙，请稍后再试！"));
            }
            else {
                onSuccess(result);
            }
        } catch (JSONException e) {
            activity.showMessage("服务器返回数据出错！");
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("提交成功！")
                .setPositiveButton("确定", new SubmitSuccessDialogListener(this))
                .show();
    }
}
