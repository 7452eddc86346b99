/*
 * Single callback that reports a swiped view, its direction flag and its position.
 */
package com.tornevel.eagle.activity.schedule.view;

import android.view.View;

public interface SwipeActionListener {
	
	/**滑动事件接口*/
	public void onItemSwiped(View view, boolean direction, int position);
}
