/*
 * Runs on the handler's thread each time message 0 arrives and moves the carousel forward one
 * page, wrapping to the first. If the user has just selected a page, it skips that tick and clears
 * the flag.
 */
package com.tornevel.eagle.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final View3Pagers pagers;

	AutoScrollHandler(View3Pagers _pagers) {
		this.pagers = _pagers;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (pagers.userSelecting) {
				pagers.userSelecting = false;
			} else {
				// 实现图片轮播
				int curPage = pagers.viewPager.getCurrentItem();
				// totalPages is the last index. With 4 pages, page 3 wraps to 0 and page 1 goes to
				// 2; null pageViews makes the target always 0.
				int totalPages = (null == pagers.pageViews) ? 0 : (pagers.pageViews.size() - 1);
				int item = curPage < totalPages ? (curPage + 1) : 0;

				pagers.viewPager.setCurrentItem(item, true);
			}
			break;
		}
	}

}
