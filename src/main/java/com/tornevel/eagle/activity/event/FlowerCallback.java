/*
 * When a flower request succeeds, parses the returned count, shows it on the flowers button and
 * displays a thank-you message.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.FlowerBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class FlowerCallback extends StringCallback {
    final PhotoActivity activity;

    FlowerCallback(PhotoActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String json) {
        FlowerBean flowerBean = new Gson().fromJson(json, FlowerBean.class);
        // The button shows the total from the server's flowerNum, not a count kept on the device.
        activity.flowersButton.setText(String.valueOf(flowerBean.flowerNum));
        activity.show("送人玫瑰，手有余香");
    }
}
