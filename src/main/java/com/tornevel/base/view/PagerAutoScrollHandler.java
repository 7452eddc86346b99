/*
 * Moves the pager forward one page for each message whose what is 0, wrapping to the first page
 * after the last. It skips one tick after a page change has been flagged.
 */
package com.tornevel.base.view;

import android.os.Handler;
import android.os.Message;

/**
 * 自动滚动Handler，每收到一次消息滚动到下一页
 */
class PagerAutoScrollHandler extends Handler {
	final ViewPagers viewPagers;

	PagerAutoScrollHandler(ViewPagers viewPagers) {
		this.viewPagers = viewPagers;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 如果页面刚被切换过，这次不滚动
			if (viewPagers.pageChanged) {
				viewPagers.pageChanged = false;
				return;
			}
			int index = viewPagers.viewPager.getCurrentItem();
			// count is the last index. With 3 views it is 2, so page 2 wraps to 0; with no views
			// it is -1, so index becomes 0.
			int count = (viewPagers.views == null ? 0 : viewPagers.views.size()) - 1;
			index = index < count ? index + 1 : 0;
			viewPagers.viewPager.setCurrentItem(index, true);
			break;
		}
	}

}
