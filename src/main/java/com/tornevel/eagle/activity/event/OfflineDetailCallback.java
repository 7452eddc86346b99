/*
 * Loads an offline event's details. The JSON reply is parsed once into an EventDetailBean, and
 * that same object fills the screen and prepares the sharing data.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class OfflineDetailCallback extends StringCallback {
    final OfflineActivity activity;

    OfflineDetailCallback(OfflineActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String json) {
        EventDetailBean detail = new Gson().fromJson(json, EventDetailBean.class);
        activity.bindDetail(detail);
        activity.shareActivity(detail);
    }
}
