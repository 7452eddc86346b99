/*
 * Parses the credit response for the question screen and updates creditChanged, creditCard and
 * totalCredit on the activity. It then sends the outcome to questionsHandler, where code 0 shows
 * the result dialog, 3 moves to the next question and 2 ends the run. A response counts as good
 * when success is true or absent and errorMessage is empty. Otherwise the server's msg is toasted
 * and no handler message is sent.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionsCreditCallback extends com.tornevel.eagle.http.DialogRequestCallback {

    /**
     * This is true when the request came from the next-question path. A correct answer then
     * advances with code 3 instead of showing the dialog, except at level 9.
     */
    private final boolean fromNext;
    final NewQuestionsActivity activity;
    String msg;

    QuestionsCreditCallback(
            NewQuestionsActivity activity, DialogCallback dialog,
            boolean fromNext) {
        super(dialog);
        this.activity = activity;
        this.fromNext = fromNext;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = jsonObject.optBoolean("success", true);
            String errorMessage = jsonObject.optString("errorMessage");
            if (success && TextUtils.isEmpty(errorMessage)) {
                Log.e("result", result);
                int totalCredit = jsonObject.optInt("totalCredit", 0);
                // creditChanged is computed against the old totalCredit, so this must run before
                // the assignment below overwrites it. Example: old 120 with response 120 gives
                // false, and response 130 gives true. A missing totalCredit reads as 0.
                if (totalCredit == activity.totalCredit) {
                    activity.creditChanged = false;

                } else {
                    activity.creditChanged = true;
                }

                activity.creditCard = jsonObject.optInt("creditCard", 0);
                Prefs.getInt2("newlevelgame");
                activity.totalCredit = jsonObject.optInt("totalCredit", 0);
                // A wrong answer always sends code 2, whatever fromNext is.
                if (activity.correct) {

                    if (!fromNext) {
                        activity.questionsHandler.sendEmptyMessage(0);
                    } else {
                        // Level 9 gets the dialog (code 0) even on the next path, so the last
                        // question always shows a result.
                        if (activity.level == 9) {
                            activity.questionsHandler.sendEmptyMessage(0);
                        } else {
                            activity.questionsHandler.sendEmptyMessage(3);
                        }
                    }
                } else {
                    activity.questionsHandler.sendEmptyMessage(2);
                }

            } else {
                // msg falls back to "" when absent. The duration 0 passed below is the value of
                // Toast.LENGTH_SHORT.
                msg = jsonObject.optString("msg", "");
                Toast.makeText(activity.getApplicationContext(), msg, 0)
                        .show();
            }

        } catch (JSONException e) {
            // For unparseable JSON, only the stack trace is printed and no handler message is
            // sent.
            msg = "";
            e.printStackTrace();
        }
    }

}
