/*
 * Adapts the shared paging controller to the system message list by forwarding each page request
 * to the owning fragment, which does the actual loading.
 */
package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.MessageBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class SystemMessagePager extends PagedListController<MessageBean> {

    final SystemMessageFragment fragment;

    SystemMessagePager(SystemMessageFragment fragment, ArrayList<MessageBean> list, XListView listView, int pageSize) {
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
