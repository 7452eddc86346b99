/*
 * Handles the reward response inside NewSingSnsActivity. On success it caches the card count
 * picked by the launching intent's "level" extra, toasts, returns the result extra "trueorfalse"
 * as "1" and finishes. On failure it toasts the server message, resets "newlevelgame" to 0 and
 * finishes.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SnsCardCallback extends StringCallback {
    final NewSingSnsActivity activity;
    String alertMessage;

    SnsCardCallback(NewSingSnsActivity activity, DialogMessageCallback loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject json = new JSONObject(responseText);
            // A missing "success" counts as true, so only an explicit false or a non-empty
            // "errorMessage" is a failure.
            boolean success = json.optBoolean("success", true);
            String serverError = json.optString("errorMessage");
            if (success && TextUtils.isEmpty(serverError)) {
                Log.e("result", responseText);
                // The launching intent must carry a "level" extra. "3" stores "creditCard"; any
                // other value stores "askForHelpCardCount".
                if (activity.getIntent().getExtras().getString("level").equals("3")) {
                    PreferenceUtil.putString("creditCard", json.optString("creditCard"));
                    Toast.makeText(activity, "恭喜你获得一张复活卡！", Toast.LENGTH_LONG).show();
                } else {
                    PreferenceUtil.putString("askForHelpCardCount", json.optString("askForHelpCardCount"));
                    Toast.makeText(activity, "恭喜你获得一张帮助卡！", Toast.LENGTH_LONG).show();
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("trueorfalse", "1");
                // Result code 0 equals Activity.RESULT_CANCELED, so success is carried by the
                // "trueorfalse" extra, not by the code.
                activity.setResult(0, resultIntent);
                activity.finish();
            } else {
                alertMessage = json.optString("msg", "服务器繁忙，请稍后再试！");
                Toast.makeText(activity.getApplicationContext(), alertMessage, Toast.LENGTH_SHORT).show();
                PreferenceUtil.putInt("newlevelgame", 0);
                activity.finish();
            }
        } catch (JSONException e) {
            // On invalid JSON the activity stays open and no preference changes.
            alertMessage = "服务器返回数据出错！";
            e.printStackTrace();
        }
    }
}
