/*
 * Parses a help-card response. The "askForHelpCardCount" and "creditCard" counts are cached in
 * preferences as strings, the credit-card count is kept on the activity as an int, and the
 * help-card count is shown in countView.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AskForHelpCallback extends ActivityCallback {
    final NewSingingEveryActivity activity;

    AskForHelpCallback(NewSingingEveryActivity activity, NetBaseActivity activityRef) {
        super(activityRef);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(String responseText) {
        Log.e("result", responseText.toString());
        try {
            JSONObject json = new JSONObject(responseText);
            // Missing keys fall back to "0". Text that is not valid JSON fails in the constructor
            // above, so it only prints a stack trace and changes no preference, field or view.
            String helpCardCount = json.optString("askForHelpCardCount", "0");
            String creditCardCount = json.optString("creditCard", "0");
            PreferenceUtil.putString("askForHelpCardCount", helpCardCount);
            PreferenceUtil.putString("creditCard", creditCardCount);
            activity.unusedCounter = json.optInt("creditCard", 0);
            activity.countView.setText(helpCardCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
