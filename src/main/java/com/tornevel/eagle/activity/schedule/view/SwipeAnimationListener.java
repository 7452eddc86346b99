/*
 * Ends a left swipe: when the row's slide-out animation finishes, it marks the pressed row as the
 * list's open row and tells that list's listener.
 */
package com.tornevel.eagle.activity.schedule.view;

class SwipeAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	
	final SwipeLeftListView listView;

	SwipeAnimationListener(SwipeLeftListView swipeLeftListView) {
		listView = swipeLeftListView;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// Set only when the animation ends, so a row counts as open once it is fully out.
		listView.openedPosition = listView.pressedPosition;
		if (listView.itemShowStatusListener != null) {
			listView.itemShowStatusListener.onItemShowStatusChanged(
					listView.touchedView, true, listView.pressedPosition);
		}
	}
}
