/*
 * Callback fired when a list row finishes sliding open or closed.
 */
package com.tornevel.eagle.activity.schedule.view;

import android.view.View;

public interface ItemShowStatusListener {
	public void onItemShowStatusChanged(View view, boolean isFullShow,
			int position);

}
