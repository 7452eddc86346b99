/*
 * Steps the View3Pagers pager one page forward, smoothly, for each message with code 0, unless a
 * page was just selected, which skips one tick.
 */
package com.tornevel.base.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final View3Pagers pagers;
	AutoScrollHandler(View3Pagers pagers)
	{
		this.pagers = pagers;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (pagers.pageSelected) {
				pagers.pageSelected = false;
				break;
			}
			int currentItem = pagers.viewPager.getCurrentItem();
			int count = pagers.views == null ? 0 : pagers.views.size();
			int position;
			// With 3 views, item 2 wraps to 0.
			if (currentItem < count - 1) {
				position = currentItem + 1;
			} else {
				position = 0;
			}
			this.pagers.viewPager.setCurrentItem(position, true);
			break;
		}
	}
	
}
