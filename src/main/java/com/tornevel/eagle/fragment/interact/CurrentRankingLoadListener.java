/*
 * Paging controller for the current ranking list. The base PagedListController keeps the shared
 * data list, the list view and the page size. Each page it requests is delegated, unchanged and
 * without logging, to the fragment's loadRanking.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class CurrentRankingLoadListener extends PagedListController<UserInfoBean> {
    final CurrentRankingFragment fragment;

    CurrentRankingLoadListener(CurrentRankingFragment fr, ArrayList<UserInfoBean> dataSource, XListView listView, int pageSize) {
        super(dataSource, listView, pageSize);
        fragment = fr;
    }

    @Override
    protected void loadPage(int page) {
        fragment.loadRanking(page);
    }
}
