/*
 * Handles the server-time response: it reads currentTime from the JSON and posts it to the
 * activity's TimeHandler as message 1, which continues the order flow.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.os.Message;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ServerTimeCallback extends BaseJsonCallback {
    final MagicalMusicActivity activity;

    ServerTimeCallback(MagicalMusicActivity magicalactivity, DialogCallback dialogcallback) {
        super(dialogcallback);
        activity = magicalactivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            Message msg = new Message();
            msg.what = 1;
            // optLong gives 0 when the field is missing or not numeric; updateSaleState then skips
            // its update because the clock is not positive.
            msg.obj = Long.valueOf(json.optLong("currentTime"));
            activity.timeHandler.sendMessage(msg);
        } catch (JSONException e) {
            activity.onMessage("");
            e.printStackTrace();
        }
    }
}
