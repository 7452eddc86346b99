/*
 * Handles the event-detail response: Gson maps the JSON onto MagicalInfoBean and stores it in the
 * activity's info field. When parsing yields an object, the activity then fills its views.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.MagicalInfoBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class MusicInfoCallback extends BaseJsonCallback {
    final MagicalMusicActivity activity;

    MusicInfoCallback(MagicalMusicActivity magicalactivity, DialogCallback dialogcallback) {
        super(dialogcallback);
        activity = magicalactivity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(MagicalMusicActivity.TAG, "respStr=" + response);
        Gson gson = new Gson();
        // Assigned before the null check, so a null parse also replaces any earlier info.
        activity.info = gson.fromJson(response, MagicalInfoBean.class);
        if (activity.info != null) {
            activity.fillInfo();
            Log.e(MagicalMusicActivity.TAG, "html5 url=" + activity.info.getActivitydetailhtml5());
        }
    }
}
