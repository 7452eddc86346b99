/*
 * Appends the pictures from a fetched event detail page to the photo screen's list, or tells the
 * user there is nothing new when the page is empty.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class PhotoPicsCallback extends ToastCallback {
    final PhotoActivity activity;

    PhotoPicsCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(String json) {
        EventDetailBean eventDetailBean = new Gson().fromJson(json, EventDetailBean.class);
        if (eventDetailBean.pics.size() == 0) {
            activity.show("没有新的数据");
        } else {
            // Pictures are appended, so earlier pages stay in the list.
            activity.pics.addAll(eventDetailBean.pics);
        }
    }
}
