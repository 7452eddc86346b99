/*
 * Passes the tapped view straight to NewSingingMainActivity.getSerTime and does nothing else on
 * the tap.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/**
 * Play button of the singing entry screen before the quiz state is known: checks the server day
 * (getSerTime) and goes on to the level challenge.
 */
class PlayButtonListener implements View.OnClickListener {
	final NewSingingMainActivity activity;

	PlayButtonListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSerTime(v);
	}
}
