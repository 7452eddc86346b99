/*
 * Click listener that runs the held PicActivity's onBackPressed whenever the clicked view is
 * tapped.
 */
package com.tornevel.eagle.activity.other;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PicActivity activity;

	BackClickListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
