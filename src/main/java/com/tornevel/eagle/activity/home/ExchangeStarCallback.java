/*
 * Reports the result of a star exchange in EditUserInfoActivity, choosing between a plain message
 * and a star toast by the star value in the response.
 */
package com.tornevel.eagle.activity.home;

import android.text.TextUtils;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.util.JsonUtils;
import com.tornevel.eagle.util.DialogUtils;

class ExchangeStarCallback extends StringCallback {

    final EditUserInfoActivity activity;
    ExchangeStarCallback(EditUserInfoActivity activity, DialogMessageCallback resultCallback) {
        super(resultCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        String star = JsonUtils.optJsonString(t, "star");
        // A missing, empty or "0" star value shows the inherited msg text; any other value, such
        // as "5", goes to DialogUtils.showStarToast with the activity's toast.
        if (TextUtils.isEmpty(star) || "0".equals(star)) {
            activity.show(msg);
        } else {
            DialogUtils.showStarToast(activity, star, activity.getToast());
        }
    }
}
