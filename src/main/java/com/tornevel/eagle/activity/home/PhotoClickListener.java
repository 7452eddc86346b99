package com.tornevel.eagle.activity.home;

import android.view.View;

/**
 * A tap on the big picture closes the picture screen.
 */
class PhotoClickListener implements View.OnClickListener {

	final PhotoDetailActivity activity;

	PhotoClickListener(PhotoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
