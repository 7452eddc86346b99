/*
 * Response handler for the reward request. It parses the reply with Gson into a RewardBean and
 * loads its award description url into the reward activity's web page.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.model.RewardBean;
import com.google.gson.Gson;

class RewardCallback extends ToastCallback {
    final RewardActivity activity;

    RewardCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(String result) {
        Gson gson = new Gson();
        RewardBean reward = gson.fromJson(result, RewardBean.class);
        activity.loadWebPage(reward.awardDescUrl);
    }
}
