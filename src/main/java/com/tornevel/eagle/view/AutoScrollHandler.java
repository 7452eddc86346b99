/*
 * Advances a pager one page per message of type 0, wrapping after the last page, and skips one
 * advance after the user selects a page.
 */
package com.tornevel.eagle.view;

import android.os.Handler;
import android.os.Message;

/**
 * 自动轮播
 *
 */
class AutoScrollHandler extends Handler {
	final ViewPagers pagers;
	AutoScrollHandler(ViewPagers viewPage){
		this.pagers=viewPage;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (pagers.pageSelected) {
				pagers.pageSelected=false;
			} else {
				int currentItem = pagers.viewPager.getCurrentItem();
				int totalItem = pagers.pageViews == null ? 0: pagers.pageViews.size();
				// With 3 pages, item 2 wraps to 0 and item 1 moves to 2; with no pages the total
				// becomes -1, so the target is 0.
				int toItem = currentItem < (--totalItem) ? currentItem + 1: 0;
				pagers.viewPager.setCurrentItem(toItem, true);
			}
		default:
			break;
		}
	}
}
