/*
 * Handles a star-history page response for MyStarActivity: the JSON is parsed into MyStarBean, the
 * credit total is stored and shown, and creditList goes to the page loader with the activity's
 * adapter.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.MyStarBean;
import com.google.gson.Gson;

class MyStarCallback extends ToastCallback {

    final MyStarActivity activity;
    MyStarCallback(MyStarActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void onData(String data) {
        MyStarBean myStarBean = new Gson().fromJson(data, MyStarBean.class);
        if (myStarBean != null) {
            PreferenceUtil.putInt("myStar", myStarBean.myCredits);
        }
        // The total is turned into text with StringBuilder, so 12 shows as "12".
        activity.starCountView.setText(new StringBuilder().append(myStarBean.myCredits).toString());
        activity.pageLoader.handleResult(myStarBean.creditList, activity, activity.adapter);
    }
    
    @Override
    public void onFailure(String error) {
        // On failure the list state is restored before the parent's failure handling runs.
        activity.pageLoader.applyListState(activity.listView);
        super.onFailure(error);
    }
}
