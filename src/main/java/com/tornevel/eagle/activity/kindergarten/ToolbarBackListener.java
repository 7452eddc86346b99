/*
 * Toolbar back button of the praise list page.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

/**
 * Same as the back key: pauses a playing sound and closes the page.
 */
class ToolbarBackListener implements View.OnClickListener {
	final KindergartenInfoZan activity;

	ToolbarBackListener(KindergartenInfoZan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The null check covers the case where no sound has been created yet.
		if (activity.player != null && activity.player.isPlaying()) {
			activity.player.pause();
		}
		activity.finish();
	}
}
