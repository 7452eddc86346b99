/*
 * Pagination controller for an XListView. Pull-to-refresh and load-more set the page and
 * refreshing mode, then call the overridable loadPage. The subclass fetches the data and passes it
 * back through handleResult. handleResult merges the rows into the shared items list, stops the
 * list's running gesture, re-enables the other gesture and decides from the page size whether more
 * pages exist.
 */
package com.tornevel.eagle.common;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

public class PagedListController<T> implements XListView.RefreshListener {

    /**
     * Starts at 0, so the first load-more asks for page 1; onRefresh resets it to 1.
     */
    private int page = 0;
    private int pageSize;
    private ArrayList<T> items;
    private XListView listView;
    /**
     * Chooses both whether handleResult clears items and whether applyListState stops a refresh or
     * a load-more.
     */
    private boolean refreshing = false;

    /**
     * Instantiates a new paged list controller.
     *
     * @param items    数据源
     * @param listView 列表
     * @param pageSize 每页数量
     */
    public PagedListController(ArrayList<T> items, XListView listView, int pageSize) {
        this.items = items;
        this.listView = listView;
        this.pageSize = pageSize;
        this.listView.hideRefreshTime();
    }

    @Override
    public void onRefresh() {
        // Disables load-more while refreshing so the two loads can't overlap; applyListState
        // enables it again.
        listView.setPullLoadEnable(false);
        page = 1;
        setRefreshing(true);
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        listView.setPullRefreshEnable(false);
        setRefreshing(false);
        // Pre-increment means page already holds the requested number when loadPage runs.
        loadPage(++page);
    }

    /**
     * 重写此方法加载数据
     *
     * @param page 页码
     */
    protected void loadPage(int page) {
        // override
    }


    /**
     * 处理分页数据
     *
     * @param list    分页数据
     * @param context context
     * @param adapter adapter
     */
    public void handleResult(ArrayList<T> list, Context context, BaseAdapter adapter) {

        // A refresh replaces the list, so old rows are dropped before page 1 is added.
        if (refreshing)
            items.clear();
        if (list.size() == 0) {
            if (context != null)
                Toast.makeText(context, "没有新的数据", Toast.LENGTH_LONG).show();
            listView.getFooterView().setVisibility(View.GONE);
            listView.setPullLoadEnable(false);
        } else {
            items.addAll(list);
            listView.getFooterView().setVisibility(View.VISIBLE);
            listView.setPullLoadEnable(true);
        }
        applyListState(listView);

        // Runs after applyListState and overrides its setPullLoadEnable(true). With pageSize 10
        // and 7 rows returned, the footer hides and load-more turns off because this was the last
        // page. list must be non-null; context may be null.
        if (list.size() < pageSize) {
            listView.getFooterView().setVisibility(View.GONE);
            listView.setPullLoadEnable(false);
        } else {
            listView.getFooterView().setVisibility(View.VISIBLE);
            listView.setPullLoadEnable(true);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 设置列表状态
     *
     * @param listView listView
     */
    public void applyListState(XListView listView) {
        if (refreshing) {
            listView.stopRefresh();
            listView.setPullLoadEnable(true);
        } else {
            listView.stopLoadMore();
            listView.setPullRefreshEnable(true);
        }
    }

    /**
     * Sets the refreshing.
     *
     * @param refreshing the new refreshing
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

}
