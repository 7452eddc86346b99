package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.util.DisplayUtils;

class NearExitCallback implements DisplayUtils.ExitListener {
	final NearActivity activity;
	NearExitCallback(NearActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the nearby screen when the exit listener fires.
	 */
	@Override
	public void onExit() {
		activity.finish();
	}
}
