/*
 * A DialogUtils callback whose action finishes the NearActivity, with no other cleanup.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.util.DialogUtils;

class NearExitCallback implements DialogUtils.Callback {
	final NearActivity activity;
	NearExitCallback(NearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.finish();
	}
}
