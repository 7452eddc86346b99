/*
 * Response handler that parses the reply with Gson into a RushedForwardBean. It passes the whole
 * bean to the activity's loadGameUrl.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.model.RushedForwardBean;
import com.google.gson.Gson;

class RushedForwardCallback extends ToastCallback {
    final RushedForwardActivity activity;

    RushedForwardCallback(RushedForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(String result) {
        Gson gson = new Gson();
        RushedForwardBean rushedForwardBean = gson.fromJson(result,
                RushedForwardBean.class);
        activity.loadGameUrl(rushedForwardBean);

    }
}
