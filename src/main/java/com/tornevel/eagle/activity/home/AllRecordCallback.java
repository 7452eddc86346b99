/*
 * Processes the records-page response for AllRecordActivity. On success the JSON becomes an
 * AllAchievementListBean whose list goes to the activity's loader with its adapter. On failure
 * only the list state is restored. The loading dialog is dismissed in both paths.
 */
package com.tornevel.eagle.activity.home;

import android.view.View;

import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.model.AllAchievementListBean;
import com.google.gson.Gson;

class AllRecordCallback extends ToastCallback {

    final AllRecordActivity activity;
    /**
     * Records which kind of load produced this response; only value 1 can reveal the empty view.
     */
    private final int loadType;
    AllRecordCallback(AllRecordActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void onData(String data) {
        activity.loadingDialog.dismiss();
        AllAchievementListBean bean = new Gson().fromJson(data, AllAchievementListBean.class);
        activity.loader.handleResult(bean.jyktUserDoneInfos, activity, activity.adapter);
        // The empty view is shown only for loadType 1 when the list is null or has no items; other
        // load types leave it unchanged.
        if (loadType == 1 && (bean.jyktUserDoneInfos == null || bean.jyktUserDoneInfos.size() == 0)) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onFailure(String error) {
        activity.loadingDialog.dismiss();
        activity.loader.applyListState(activity.listView);
        // The list state is restored before the parent's failure handling runs.
        super.onFailure(error);
    }

}
