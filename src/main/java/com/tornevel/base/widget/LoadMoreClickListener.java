/*
 * Click handler that asks the XListView to start loading more items.
 */
package com.tornevel.base.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

	final XListView listView;

	LoadMoreClickListener(XListView xListView) {
		this.listView = xListView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}

}
