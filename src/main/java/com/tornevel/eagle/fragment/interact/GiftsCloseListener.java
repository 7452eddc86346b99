/*
 * Click handler that closes the TodayGiftsList screen by calling its finish method on each click.
 */
package com.tornevel.eagle.fragment.interact;

import android.view.View;

class GiftsCloseListener implements View.OnClickListener {
	final TodayGiftsList list;

	GiftsCloseListener(TodayGiftsList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.finish();
	}
}
