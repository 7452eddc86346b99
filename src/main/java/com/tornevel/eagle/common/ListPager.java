/*
 * Drives paged loading for an XListView. Pull-to-refresh restarts at page 1 and clears the backing
 * list when the data arrives, while load-more requests the next page and appends it. Subclasses
 * override onLoadPage to fetch a page and pass the result to onDataLoaded, which updates the
 * shared list, the footer and the pull gestures and then notifies the adapter. While one gesture
 * runs, the other stays disabled until updateListState turns it back on.
 */
package com.tornevel.eagle.common;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

public class ListPager<T> implements XListView.RefreshListener{

	private ArrayList<T> items;
	private XListView listView;
	private boolean refreshing = false;
	/**
	 * Holds the last page requested; it is 0 until the first refresh, so a load-more before any
	 * refresh asks for page 1.
	 */
	private int page = 0;
	private int pageSize;
	
	public ListPager(ArrayList<T> items, XListView listView, int pageSize) {
		this.items = items;
		this.listView = listView;
		this.pageSize = pageSize;
		this.listView.hideRefreshTime();
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(false);
		page = 1;
		setRefreshing(true);
		onLoadPage(page);
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		setRefreshing(false);
		onLoadPage(++page);
	}
	
	protected void onLoadPage(int page){}

	public void onDataLoaded(ArrayList<T> items, Context context, BaseAdapter adapter){
		if (refreshing) {
			this.items.clear();
		}
		if (items.size() == 0) {
			Toast.makeText(context, "没有新的数据", Toast.LENGTH_LONG).show();
			listView.getFooterView().setVisibility(View.GONE);
			listView.setPullLoadEnable(false);
		} else {
			this.items.addAll(items);
			listView.getFooterView().setVisibility(View.VISIBLE);
			listView.setPullLoadEnable(true);
		}

		updateListState(listView);

		// A page shorter than pageSize is taken as the last one. For example, with pageSize 10, a
		// page of 7 hides the footer and disables load-more, overriding what the branch above set.
		if (items.size() < pageSize) {
			listView.getFooterView().setVisibility(View.GONE);
			listView.setPullLoadEnable(false);
		} else {
			listView.getFooterView().setVisibility(View.VISIBLE);
			listView.setPullLoadEnable(true);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	public void updateListState(XListView l) {	
		if(refreshing) {
			l.stopRefresh();
			l.setPullLoadEnable(true);
		} else {
			l.stopLoadMore();
			l.setPullRefreshEnable(true);
		}
	}
	
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public void refresh() {
		onRefresh();
	}

	public void handleResult(ArrayList<T> items, Context context, BaseAdapter adapter) {
		onDataLoaded(items, context, adapter);
	}

	public void applyListState(XListView l) {
		updateListState(l);
	}
}
