/*
 * Lets the bid record list scroll inside the outer ScrollView. The parent is kept from
 * intercepting touches until the finger lifts.
 */
package com.tornevel.eagle.activity.auction;

import android.view.MotionEvent;
import android.view.View;

class BidListTouchListener implements View.OnTouchListener {
	final AuctionDetailActivity activity;

	BidListTouchListener(AuctionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			activity.scrollView.requestDisallowInterceptTouchEvent(false);
		} else {
			activity.scrollView.requestDisallowInterceptTouchEvent(true);
		}
		// Returning false leaves the event to the list, so its own scrolling still works.
		return false;
	}
}
