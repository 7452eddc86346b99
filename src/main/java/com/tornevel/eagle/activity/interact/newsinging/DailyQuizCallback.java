/*
 * Network callback for the daily quiz request made from Rock. A reply whose success flag is true
 * sends message 7 to Rock's uiHandler. Any other reply, including one with no success field, goes
 * to a QuestionSaveThread, which parses and stores the questions off the main thread.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.BaseActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DailyQuizCallback extends BaseActivityCallback {

    DailyQuizCallback(Rock rock, NetBaseActivity netbaseactivity) {
        super(netbaseactivity);
        activity = rock;
    }

    @Override
    public void onResponse(String s) {
        Log.e("result", (new StringBuilder()).append(s.toString()).toString());
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.optBoolean("success")) {
                activity.uiHandler.sendEmptyMessage(7);
            } else {
                (new QuestionSaveThread(this, s)).start();
            }
        } catch (JSONException jsonexception) {
            // A body that is not JSON is only logged, so no message reaches uiHandler.
            jsonexception.printStackTrace();
        }
    }

    final Rock activity;
}
