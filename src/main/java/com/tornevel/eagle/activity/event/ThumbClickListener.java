/*
 * Finishes the photo activity on a tap of the view it is set on, which returns to the previous
 * screen.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;

/**
 * A tap on the full picture closes the picture screen.
 */
class ThumbClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	ThumbClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
