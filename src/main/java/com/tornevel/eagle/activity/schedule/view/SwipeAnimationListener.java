package com.tornevel.eagle.activity.schedule.view;

class SwipeAnimationListener extends com.b.a.b {
	
	final SwipeLeftListView listView;

	SwipeAnimationListener(SwipeLeftListView swipeLeftListView) {
		listView = swipeLeftListView;
	}

	@Override
	public void a(com.b.a.a animation) {
		// Stores the adapter position pressed on down. onTouchDown closes this row on the next
		// touch.
		listView.openedPosition = listView.pressedPosition;
		if (listView.itemShowStatusListener != null) {
			listView.itemShowStatusListener.onItemShowStatusChanged(
					listView.touchedView, true, listView.pressedPosition);
		}
	}
}
