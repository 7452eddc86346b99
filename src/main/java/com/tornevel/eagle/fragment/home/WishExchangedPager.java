/*
 * Adapts the shared paging controller to the exchanged-wish list by forwarding each page request
 * to the owning fragment, which does the actual loading.
 */
package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class WishExchangedPager extends PagedListController<WishBean> {

    final WishExchangedFragment fragment;

    WishExchangedPager(WishExchangedFragment fragment, ArrayList<WishBean> list, XListView listView, int pageSize) {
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
