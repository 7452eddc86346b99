/*
 * Adapter from the detector's listener interface to SyncController: payload events are handed to
 * SyncController.handlePayload with the owning controller, while alarm and debug events are
 * ignored.
 */
package com.obsario;

import com.ellenia.syncnow.AwmSyncDetectorListener;
import com.ellenia.syncnow.AwmSyncDetectorListener.AlarmEvent;
import com.ellenia.syncnow.AwmSyncDetectorListener.PayloadEvent;

class SyncListener implements AwmSyncDetectorListener {

	final SyncController owner;

	SyncListener(SyncController owner) {
		this.owner = owner;
	}

	@Override
	public void onAlarm(AlarmEvent event) {
	}

	@Override
	public void onDebug(String message) {
	}

	@Override
	public void onPayload(PayloadEvent event) {
		// Exceptions from payload handling are swallowed, so they never propagate back into the
		// detector's callback thread.
		try {
			SyncController.handlePayload(owner, event);
		} catch (Exception e) {
		}
	}
}
