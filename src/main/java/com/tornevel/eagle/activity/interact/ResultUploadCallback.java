/*
 * Handles the reply to a quiz result upload. Success sets the "shifoutijiao" flag to 0 so the
 * result is not sent again; a server error shows its message. A malformed reply leaves the flag
 * untouched, so the next list tap retries.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.BaseJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交结果回调
 */
class ResultUploadCallback extends BaseJsonCallback {

    final InteractActivity activity;

    ResultUploadCallback(InteractActivity activity, DialogCallback owner) {
        super(owner);
        this.activity = activity;
    }


    /**
     * Holds the last error text, set on a server error or on a JSON parse failure; on the parse
     * path it is stored but never shown.
     */
    String message;

    @Override
    public void onResponse(String arg0) {
        try {
            JSONObject object = new JSONObject(arg0);
            boolean success = object.optBoolean("success",true);
            String error = object.optString("errorMessage");
            if (success && TextUtils.isEmpty(error)) {
                Log.e("result", arg0);
                Prefs.putInt("shifoutijiao", 0);
            } else {
                message = object.optString("msg", "服务器繁忙，请稍后再试！");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            message = "服务器返回数据出错！";
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(String arg0) {
        super.onFailure(arg0);
    }

}
