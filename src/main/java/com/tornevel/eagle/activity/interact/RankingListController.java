/*
 * Paged list controller for the ranking screen. The base class receives the backing list, list
 * view and page size, and each page load is delegated to the activity's loadRankingPage.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class RankingListController extends PagedListController<UserInfoBean> {
    final RushedForwardRankingActivity activity;

    RankingListController(RushedForwardRankingActivity activity, ArrayList list, XListView listView, int pageSize) {
        super(list, listView, pageSize);
        this.activity = activity;
    }

    @Override
    protected void loadPage(int page) {
        activity.loadRankingPage(page);
    }
}
