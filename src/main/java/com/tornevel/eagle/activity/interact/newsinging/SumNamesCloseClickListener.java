/*
 * Close button for the name-list screen: a click just finishes NewMusicSumNamesActivity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class SumNamesCloseClickListener implements View.OnClickListener{
	final NewMusicSumNamesActivity activity;
	SumNamesCloseClickListener(NewMusicSumNamesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
