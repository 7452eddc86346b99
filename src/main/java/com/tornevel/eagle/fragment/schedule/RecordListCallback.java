/*
 * Handles one page of the achievement record response for RecordListlFragment. It closes the
 * loading dialog, parses the JSON into an AchievementListBean, and hands the records to the
 * fragment's pager and adapter. It also records on the hosting AchievementActivity whether any
 * records exist.
 */
package com.tornevel.eagle.fragment.schedule;

import android.app.Activity;
import android.view.View;

import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.model.AchievementListBean;
import com.google.gson.Gson;

class RecordListCallback extends HttpCallback {

    RecordListCallback(RecordListlFragment f, Activity activity, int page) {
        recordListlFragment = f;
        this.activity = activity;
        this.page = page;
    }
    
    final RecordListlFragment recordListlFragment;

    private final Activity activity;

    /**
     * The page this request asked for; only page 1 can switch the list into its empty state.
     */
    private final int page;

    @Override
    public void onSuccess(String data) {
        recordListlFragment.loadingDialog.dismiss();

        AchievementListBean recordsBean = new Gson().fromJson(data, AchievementListBean.class);
        ListPager<AchievementBean> adapter = recordListlFragment.listAdapter;
        adapter.onDataLoaded(recordsBean.achievements, activity, recordListlFragment.achievementAdapter);
        
        // Only an empty first page shows the empty view and clears isSystemSelected. An empty
        // later page, such as page 3, still sets it to true.
        if (page == 1
                && (recordsBean.achievements == null || recordsBean.achievements
                        .size() == 0)) {
            recordListlFragment.emptyView.setVisibility(View.VISIBLE);
            if (recordListlFragment.getActivity() != null) {
                ((AchievementActivity)recordListlFragment.getActivity()).isSystemSelected = false;
            }
        } else {
            if (recordListlFragment.getActivity() != null) {
                ((AchievementActivity)recordListlFragment.getActivity()).isSystemSelected = true;
            }
        }
        
        
    }

    @Override
    public void onFailure(String msg) {
        // The dialog is dismissed on failure as well, so it does not stay on screen.
        recordListlFragment.loadingDialog.dismiss();
        recordListlFragment.listAdapter.updateListState(recordListlFragment.listView);
        super.onFailure(msg);
    }
}
