/*
 * Handles the credit response on the per-song screen. On success it sets rightnumber to whether
 * totalCredit differs from the current score, replaces score with totalCredit, stores creditCard
 * in total and sends message 0 to the activity's handler. Success means success is true or absent
 * and errorMessage is empty. Otherwise msg is toasted, and bad JSON only prints a stack trace.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SingingCreditCallback extends com.tornevel.eagle.net.BaseJsonCallback {

    final NewSingingEveryActivity activity;
    String msg;

    SingingCreditCallback(NewSingingEveryActivity activity, DialogCallback mCallback) {
        super(mCallback);
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = jsonObject.optBoolean("success", true);
            String errorMessage = jsonObject.optString("errorMessage");
            if (success && TextUtils.isEmpty(errorMessage)) {

                Log.e("result", result);
                Prefs.getInt2("newlevelgame");

                int totalCredit = jsonObject.optInt("totalCredit", 0);
                // 判断总积分有无变化
                if (totalCredit == activity.score) {
                    // The comparison uses score before it is overwritten. Score 50 with
                    // totalCredit 50 gives false, and with 60 gives true. A missing totalCredit
                    // reads as 0.
                    activity.rightnumber = false;
                } else {
                    activity.rightnumber = true;
                }
                // 刷新积分
                activity.score = totalCredit;
                // A missing creditCard field stores 0 in total.
                activity.total = jsonObject.optInt("creditCard", 0);
                // The message goes out only after score, total and rightnumber are all set, and
                // only on success.
                activity.handler.sendEmptyMessage(0);
            } else {
                msg = jsonObject.optString("msg", "");
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            msg = "";
            e.printStackTrace();
        }
    }
}
