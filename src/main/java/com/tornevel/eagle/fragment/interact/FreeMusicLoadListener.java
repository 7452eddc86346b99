/*
 * Paging controller for the free-music ranking list. The base PagedListController holds the data
 * list, the list view and the page size. Every page it requests is forwarded as-is to the
 * fragment's loadRanking.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class FreeMusicLoadListener extends PagedListController<UserInfoBean> {
    final FreeMusicRankingFragment fragment;

    FreeMusicLoadListener(FreeMusicRankingFragment fr, ArrayList<UserInfoBean> dataSource, XListView listView, int pageSize) {
        super(dataSource, listView, pageSize);
        fragment = fr;
    }

    @Override
    protected void loadPage(int page) {
        fragment.loadRanking(page);
    }
}
