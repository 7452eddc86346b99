/*
 * Handles the answer-submit response. A body whose success is true or missing and whose
 * errorMessage is empty sends code 1 to resultDialogHandler. Any other body toasts its msg field,
 * or "" if absent, and unparseable JSON only prints a stack trace.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionsSubmitCallback extends com.tornevel.eagle.net.BaseJsonCallback {

    final NewQuestionsActivity activity;
    String msg;

    QuestionsSubmitCallback(NewQuestionsActivity activity, DialogCallback dialog) {
        super(dialog);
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
                // No data is read from a successful body, so only the status fields decide the
                // outcome.
                activity.resultDialogHandler.sendEmptyMessage(1);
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
