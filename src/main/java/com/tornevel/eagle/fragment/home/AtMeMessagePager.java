/*
 * Adapts the shared paging controller to the at-me message list by forwarding each page request to
 * the owning fragment, which does the actual loading.
 */
package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.AtMessageBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class AtMeMessagePager extends PagedListController<AtMessageBean> {

    final AtMeMessageFragment fragment;

    AtMeMessagePager(AtMeMessageFragment fragment, ArrayList<AtMessageBean> list, XListView listView, int pageSize) {
        super(list, listView, pageSize);
        this.fragment = fragment;
    }

    /**
     * The base controller picks the page number, and this class adds no paging state of its own.
     */
    @Override
    protected void loadPage(int page) {
        fragment.loadPage(page);
    }

}
