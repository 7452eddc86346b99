package com.tornevel.eagle.widget;

import android.view.ViewTreeObserver;

/**
 * 用以定义头部高度的linster; 只需要实现一次，就可以移除;
 * 
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	HeaderHeightListener(XListView _listView) {
		this.listView = _listView;
	}

	/**
	 * The listener removes itself, so refreshHeight keeps the height from the first global layout
	 * only.
	 */
	@Override
	public void onGlobalLayout() {
		listView.refreshHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
