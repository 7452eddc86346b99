/*
 * Paging controller for the current-music ranking list. The base PagedListController receives the
 * shared data list, the list view and the page size. Each page request is reported as a control
 * event and then delegated to the fragment's loadRanking.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class CurrentMusicLoadListener extends PagedListController<UserInfoBean> {
    final CurrentMusicRankingFragment fragment;

    CurrentMusicLoadListener(CurrentMusicRankingFragment fr, ArrayList<UserInfoBean> dataSource, XListView listView, int pageSize) {
        super(dataSource, listView, pageSize);
        fragment = fr;
    }

    @Override
    protected void loadPage(int page) {
        LogUtils.reportControl(fragment.getActivity(), "klj241xsdphb-05slide");
        fragment.loadRanking(page);
    }
}
