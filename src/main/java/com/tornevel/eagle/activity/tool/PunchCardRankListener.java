/*
 * Click handler that reports a control event through LogUtils and then opens
 * PunchCardLeaderboardActivity through the punch card activity's jumpActivity.
 */
package com.tornevel.eagle.activity.tool;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class PunchCardRankListener implements View.OnClickListener {

	private final PunchCardActivity punchCardActivity;

	PunchCardRankListener(PunchCardActivity punchCardActivity) {
		this.punchCardActivity = punchCardActivity;
	}

	@Override
	public void onClick(View v) {
		// The event is reported before the jump, with the activity as its context.
		LogUtils.reportControl(punchCardActivity, "klj-241-xxdk-0-icon-t-top");
		punchCardActivity.jumpActivity(PunchCardLeaderboardActivity.class);
	}
}
