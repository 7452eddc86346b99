package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/**
 * Closes the H5 page when the back button is clicked.
 */
class BackClickListener implements View.OnClickListener {
	final NewH5Activity activity;

	BackClickListener(NewH5Activity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.finish();
		
	}
}
