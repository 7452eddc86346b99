/*
 * Runs on its own thread, so the release does not hold up the main thread; the first latch opens
 * afterwards.
 */
package com.obsario.program;

import com.ellenia.syncnow.AwmSyncDetector;

import java.util.concurrent.CountDownLatch;

/**
 * Releases a stopped detector off the main thread and then opens the latch the screen waits on.
 */
class DetectorStopper extends Thread {
	final DetectorActivity activity;
	final AwmSyncDetector detector;
	final CountDownLatch[] latches;

	DetectorStopper(DetectorActivity activity, AwmSyncDetector detector, CountDownLatch[] latches) {
		this.activity = activity;
		this.detector = detector;
		this.latches = latches;
	}

	@Override
	public void run() {
		try {
			detector.release(detector);
		} finally {
			// In finally, so a failing release still opens the latch and the waiting screen does
			// not block forever.
			latches[0].countDown();
		}
	}
}
