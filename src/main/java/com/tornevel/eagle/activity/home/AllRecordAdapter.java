/*
 * Connects a paged list of AllAchievementBean items to AllRecordActivity: the PagedListController
 * base decides when a page is needed, and this subclass only forwards the request to the activity.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.AllAchievementBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class AllRecordAdapter extends PagedListController<AllAchievementBean> {

    final AllRecordActivity activity;
    AllRecordAdapter(AllRecordActivity activity, ArrayList<AllAchievementBean> data, XListView listView, int pageSize) {
        super(data, listView, pageSize);
        this.activity = activity;
    }

    @Override
    protected void loadPage(int pageIndex) {
        // Fetching is delegated to activity.loadRecords with the page index the base asked for.
        activity.loadRecords(pageIndex);
    }
}
