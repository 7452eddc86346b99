/*
 * Parses the program list reply with Gson and appends its programs to the activity's list, then
 * refreshes the adapter. An empty list shows a "no new data" toast and leaves the list unchanged.
 */
package com.tornevel.eagle.activity.interact;

import android.widget.Toast;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.InteractListBean;
import com.google.gson.Gson;

/**
 * 获取节目列表回调
 */
class InteractListCallback extends BaseJsonCallback {

    final InteractActivity activity;

    InteractListCallback(InteractActivity activity, DialogCallback owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        InteractListBean fromJson = new Gson().fromJson(message, InteractListBean.class);
        activity.adapter.notifyDataSetChanged();
        if (fromJson.programs.size() == 0) {
            Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
        } else {
            // Programs are appended rather than replaced, so repeated loads add to the existing
            // entries.
            activity.interacts.addAll(fromJson.programs);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
