/*
 * Reports an ad impression twice over: the base helper's reporting runs first, and then a POST
 * goes to the clickAdvert endpoint with the user id, version name, a fixed ctype of 1 and the
 * current advert id. The reply is handled by AdvertResultCallback, which refers back to this task.
 */
package com.tornevel.eagle.activity.interact;

import android.app.Activity;
import android.util.Log;

import com.tornevel.eagle.advert.AdHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;

import java.util.HashMap;

class AdvertClickTask extends AdHelper {
    final EveryQuestionsActivity activity2;

    AdvertClickTask(EveryQuestionsActivity activity2, Activity activity) {
        super(activity);
        this.activity2 = activity2;
    }

    @Override
    public void reportImpressions() {
        super.reportImpressions();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        // The advert id is read through activity2.questions.advertInfo, so these must be set
        // before impressions are reported, or this line throws.
        params.put("advertId", this.activity2.questions.advertInfo.id);
        Log.e("params", "" + params.toString());
        HttpUtil.postRequest(this.activity2, AppConfig.BASE_URL + "clickAdvert", new AdvertResultCallback(this, this.activity2), params);
    }
}
