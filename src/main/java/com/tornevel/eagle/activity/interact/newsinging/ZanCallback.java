/*
 * Handles the reply to a like request from InfoZan. onResponse checks success and errorMessage. A
 * good reply goes to onSuccess, which parses it into listBean and sends message 1. A bad reply
 * sends message 2, and unparseable JSON calls onMessage on InfoZan.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.model.NewZanListBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞
 * 
 * 
 */
class ZanCallback extends BaseJsonCallback {

    ZanCallback(InfoZan infozan, DialogCallback dialogcallback) {
        super(dialogcallback);
        zan = infozan;
    }
    @Override
    public void onSuccess(String s) {
        Log.e("resultgege", s);
        Gson gson = new Gson();
        zan.listBean = gson.fromJson(s, NewZanListBean.class);
        zan.zanHandler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jdobject = new JSONObject(s);
            // Success defaults to true when absent, and only an empty or missing errorMessage
            // counts as success.
            boolean boolean1 = jdobject.optBoolean("success", true);
            String errorMessage = jdobject.optString("errorMessage");
            if (boolean1 && TextUtils.isEmpty(errorMessage)) {
                onSuccess(s);
            } else {
                zan.zanHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            // When parsing fails, neither zanHandler message is sent.
            zan.onMessage("");
            e.printStackTrace();
        }
    }
    final InfoZan zan;
}
