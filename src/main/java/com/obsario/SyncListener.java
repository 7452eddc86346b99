package com.obsario;

import com.kantarmedia.syncnow.AwmSyncDetectorListener;
import com.kantarmedia.syncnow.AwmSyncDetectorListener.AlarmEvent;
import com.kantarmedia.syncnow.AwmSyncDetectorListener.PayloadEvent;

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
		try {
			SyncController.handlePayload(owner, event);
		} catch (Exception e) {
		}
	}
}
