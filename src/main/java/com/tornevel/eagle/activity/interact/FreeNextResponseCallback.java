/*
 * Handles the server reply for moving to the next free question. On success it stores the returned
 * credit, lets the activity prepare the next question, and opens the next-question screen with
 * that id and a slide animation. Otherwise it shows the server's message.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.http.BaseJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下一题回调函数
 */
class FreeNextResponseCallback extends BaseJsonCallback {

    final FreeQuestionsActivity activity;

    FreeNextResponseCallback(FreeQuestionsActivity activity, DialogCallback owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onResponse(String arg0) {
        try {
            JSONObject object = new JSONObject(arg0);
            // The reply counts as success only if success is not false (a missing field counts as
            // true) and errorMessage is empty or absent; {"success":true,"errorMessage":"x"} takes
            // the error branch.
            boolean success = object.optBoolean("success",true);
            String error = object.optString("errorMessage");
            if (success && TextUtils.isEmpty(error)) {
                int credit = object.optInt("credit", 0);
                Log.e("credit", new StringBuilder(String.valueOf(credit)).toString());
                Prefs.putInt("credit",credit);
                    //下一题
                    Intent intent = new Intent();
                    intent.setClass(activity, FreeNextQuestionsActivity.class);
                    // This call runs before nextQuestionId is read, so the extra carries the
                    // field's value as it stands after preparation.
                    activity.prepareNextQuestion();
                    intent.putExtra("id", activity.nextQuestionId);
                    activity.startActivity(intent);
                    activity.finish();
                    // Called right after finish so that the slide-in and slide-out animations
                    // apply to this screen switch.
                    activity.overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
            } else {
                String message = object.optString("msg", "服务器繁忙，请稍后再试！");
                // The duration argument 0 is Toast.LENGTH_SHORT; without a msg field, the default
                // busy-server text is shown.
                Toast.makeText(activity.getApplicationContext(), message, 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
