package com.tornevel.eagle.fragment.interact;

import android.view.View;

class GiftsCloseListener implements View.OnClickListener {
	final TodayGiftsList list;

	GiftsCloseListener(TodayGiftsList paramTodayGiftsList) {
		this.list = paramTodayGiftsList;
	}

	@Override
	public void onClick(View paramView) {
		// Any click on the attached view finishes the gifts list.
		list.finish();
	}
}
