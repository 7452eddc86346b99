/*
 * Sends a tapped row of the photo detail screen's more popup to the matching action, then
 * dismisses the popup; rows past index 1 only dismiss it.
 */
package com.tornevel.eagle.activity.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row 0 (保存) saves the picture, row 1 (举报) reports it; the menu closes either way.
 */
class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoDetailActivity activity;

	MoreMenuItemClickListener(PhotoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			activity.savePhoto();
			break;
		case 1:
			activity.reportPhoto();
			break;
		default:
			break;
		}
		activity.moreWindow.dismiss();
	}
}
