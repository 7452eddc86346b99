/*
 * Starts the list's load-more action whenever the footer is clicked.
 */
package com.tornevel.eagle.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	final XListView listView;

	FooterClickListener(XListView _listView) {
		this.listView = _listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}

}
