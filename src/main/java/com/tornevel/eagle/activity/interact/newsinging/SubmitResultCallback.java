/*
 * Checks the reply to a result submission made from Rock. A successful reply is logged and sends
 * message 1 to Rock's handler. A failed reply toasts the server's msg, and an unparseable reply is
 * only logged.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交结果
 * 
 *
 */
class SubmitResultCallback extends BaseJsonCallback {

    SubmitResultCallback(Rock rock, DialogCallback dialogcallback) {
        super(dialogcallback);
        activity = rock;
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jdobject = new JSONObject(s);
            // Success defaults to true when the field is absent, and any non-empty errorMessage
            // makes the reply a failure.
            boolean boolean1 = jdobject.optBoolean("success", true);
            String errorMessage = jdobject.optString("errorMessage");
            if (boolean1 && TextUtils.isEmpty(errorMessage)) {
                Log.e("result", s);
                activity.handler.sendEmptyMessage(1);
            } else {
                message = jdobject.optString("msg", "");
                // No handler message is sent on failure, so Rock stays on its current screen.
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception) {
            message = "";
            jsonexception.printStackTrace();
        }
    }

    final Rock activity;
    String message;
}
