/*
 * Feeds the detector from the recorder it extends, stores the last error code and status text, and
 * forwards both to the OnSyncListener.
 */
package com.obsario.program;

import com.ellenia.syncnow.AwmSyncDetector;
import com.obsario.AudioRecorderThread;

/**
 * Records the microphone into the audio detector and passes errors and status messages to the screen; keeps the
 * last error code and status message for error reports.
 */
public class DetectorThread extends AudioRecorderThread {
	private final OnSyncListener listener;
	/**
	 * Both fields are volatile, so a read from another thread sees the latest report.
	 */
	private volatile int status;
	private volatile String detail = "";

	public DetectorThread(AwmSyncDetector detector, OnSyncListener listener) {
		super(detector, null);
		this.listener = listener;
	}

	public int getStatus() {
		return status;
	}

	public String getDetail() {
		return detail;
	}

	@Override
	public void reportError(int result, String message) {
		// Stored before the listener is told, so getStatus inside the listener already returns the
		// new code.
		status = result;
		listener.onDetectorError(this, result, message);
	}

	@Override
	public void reportStatus(String message) {
		detail = message;
		listener.onMessage(message);
	}
}
