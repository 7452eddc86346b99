/*
 * Finishes the detector screen with result code 0, which is Activity.RESULT_CANCELED, so its
 * caller sees a cancel.
 */
package com.obsario.program;

/**
 * Run when the user cancels loading the user's info: the screen closes.
 */
class UserSyncCallback implements Runnable {
	final DetectorActivity activity;

	UserSyncCallback(DetectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setResult(0);
		activity.finish();
	}
}
