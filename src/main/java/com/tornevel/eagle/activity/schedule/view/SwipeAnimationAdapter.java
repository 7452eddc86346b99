package com.tornevel.eagle.activity.schedule.view;

/**
 * Runs when an open animation ends. It records the open row and reports direction true.
 */
class SwipeAnimationAdapter extends com.b.a.b{
    final SwipeLeftListView listView;
    
    SwipeAnimationAdapter(SwipeLeftListView listView){
        this.listView = listView;
    }
	@Override
	public void a(com.b.a.a animation) {
		// touchedPosition is read at animation end, so a touch during the animation changes which
		// row is recorded.
		listView.swipedPosition = listView.touchedPosition;
        if (listView.swipeListener != null) {
            listView.swipeListener.onItemSwiped( listView.touchedView, true, listView.touchedPosition);
        }
	}

}
