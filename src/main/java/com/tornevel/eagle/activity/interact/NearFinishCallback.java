/*
 * DialogUtils callback whose action only finishes the nearby-people screen.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.util.DialogUtils;

class NearFinishCallback implements DialogUtils.Callback {
	final NearActivity activity;

	NearFinishCallback(final NearActivity activity) {
		this.activity = activity;
	}

	public void onAction() {
		activity.finish();
	}
}
