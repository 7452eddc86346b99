/*
 * Turns horizontal flings into moves between tabs laid out in pages of four. retryCount is the
 * slot within a page (0 to 3), currentPage and pageOffset hold the page, and selectedTab is
 * pageOffset*4 + slot. A valid result is posted as the message code to timerHandler. firstLoad and
 * hasNews are set for SlideMenuHandler, which reads them.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MainActivity activity;

	PagerGestureListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float distantX = e2.getX() - e1.getX();

		float distantY = e2.getY() - e1.getY();

		Message msgGesture = new Message();
		// If the pager has drifted from the page the tabs belong to, it is snapped back before the
		// fling is applied.
		if (activity.currentPage != activity.pageOffset) {

			activity.pager.setCurrentItem(activity.pageOffset);
		}
		// A right fling needs more than 120 px of x travel and more than 200 px/s of x speed. A
		// left fling also needs a tab to the right of selectedTab.
		if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {// 右滑
			// At slot 0 of page 0 there is nothing further left, so firstLoad is cleared and the
			// slot stays put.
			if (activity.retryCount != 0 || activity.currentPage != 0) {

				activity.firstLoad = true;
				activity.retryCount--;
			} else {

				activity.firstLoad = false;
			}
			activity.stateFlag--;
			// Stepping left from slot 0 wraps to slot 3 of the previous page; for example, page 1
			// slot -1 becomes page 0 slot 3, giving selectedTab 3. hasNews records that the page
			// turned.
			if (activity.retryCount < 0 && activity.currentPage > 0) {

				activity.currentPage -= 1;
				activity.pageOffset -= 1;
				activity.retryCount = 3;
				activity.hasNews = true;

			} else {

				activity.hasNews = false;

			}

			// When stateFlag has left 0 to 3, it is reset to the slot, and the message is sent
			// only if the slot itself is in range.
			if (activity.retryCount >= 0 & activity.retryCount <= 3
					& activity.stateFlag >= 0 & activity.stateFlag <= 3) {

				activity.selectedTab = activity.pageOffset * 4 + activity.retryCount;
				msgGesture.what = activity.selectedTab;
				activity.timerHandler.sendMessage(msgGesture);

			} else {
				activity.stateFlag = activity.retryCount;
				if (activity.retryCount >= 0 & activity.retryCount <= 3) {

					activity.selectedTab = activity.pageOffset * 4 + activity.retryCount;

					msgGesture.what = activity.selectedTab;
					activity.timerHandler.sendMessage(msgGesture);

				}
			}

		} else if (activity.selectedTab < activity.tabViews.size() - 1
				&& e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {// 左滑

			// Page 2 slot 3 is treated as the last position, so no step right happens there.
			if (activity.retryCount != 3 || activity.currentPage != 2) {

				activity.firstLoad = true;
				activity.retryCount++;
			} else {

				activity.firstLoad = false;

			}

			activity.stateFlag++;
			// Mirror of the left case: slot 4 wraps to slot 0 of the next page, up to page 2.
			if (activity.retryCount > 3 && activity.currentPage < 2) {

				activity.currentPage += 1;
				activity.pageOffset += 1;
				activity.retryCount = 0;
				activity.hasNews = true;
			} else {

				activity.hasNews = false;

			}

			if (activity.retryCount >= 0 & activity.retryCount <= 3
					& activity.stateFlag >= 0 & activity.stateFlag <= 3) {

				activity.selectedTab = activity.pageOffset * 4 + activity.retryCount;
				msgGesture.what = activity.selectedTab;
				activity.timerHandler.sendMessage(msgGesture);

			} else {
				activity.stateFlag = activity.retryCount;
				if (activity.retryCount >= 0 & activity.retryCount <= 3) {

					activity.selectedTab = activity.pageOffset * 4 + activity.retryCount;
					msgGesture.what = activity.selectedTab;
					activity.timerHandler.sendMessage(msgGesture);

				}
			}

		}
		Log.e("pagerIndex", activity.currentPage + "");
		Log.e("RIGHT", activity.retryCount + "");
		Log.e("bianhua", activity.hasNews + "");
		Log.e("zongitem", activity.selectedTab + "");
		Log.e("jiajian", activity.firstLoad + "");
		Log.e("RIGHT2", activity.stateFlag + "");
		return true;
	}

}
