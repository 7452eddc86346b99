package com.tornevel.eagle.activity.schedule.view;

/**
 * Runs when an open animation ends. It records the open row and reports direction true.
 */
class SwipeAnimationAdapter extends com.nineoldandroids.animation.AnimatorListenerAdapter{
    final SwipeLeftListView listView;
    
    SwipeAnimationAdapter(SwipeLeftListView listView){
        this.listView = listView;
    }
	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// pressedPosition is read at animation end, so a touch during the animation changes which
		// row is recorded.
		listView.openedPosition = listView.pressedPosition;
        if (listView.itemShowStatusListener != null) {
            listView.itemShowStatusListener.onItemShowStatusChanged( listView.touchedView, true, listView.pressedPosition);
        }
	}

}
