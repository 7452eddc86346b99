/*
 * Click handler that passes a view tap to the punch card activity's onBackPressed, so the tap acts
 * like the system back key.
 */
package com.tornevel.eagle.activity.tool;

import android.view.View;

class PunchCardBackListener implements View.OnClickListener {

	private final PunchCardActivity punchCardActivity;

	PunchCardBackListener(PunchCardActivity punchCardActivity) {
		this.punchCardActivity = punchCardActivity;
	}

	@Override
	public void onClick(View v) {
		punchCardActivity.onBackPressed();
	}
}
