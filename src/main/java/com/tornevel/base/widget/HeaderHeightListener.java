/*
 * Once the list has been laid out, copies the header content's height into the list's
 * pullThreshold and unregisters itself, so it runs a single time.
 */
package com.tornevel.base.widget;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;
	HeaderHeightListener(XListView list) {
		this.listView = list;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		listView.pullThreshold = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
