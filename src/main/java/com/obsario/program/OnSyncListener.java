/*
 * The pair of callbacks a detector thread reports through; an error also carries the reporting
 * thread.
 */
package com.obsario.program;

/**
 * Receives what the {@link DetectorThread} reports: an error code with its message, and status messages.
 */
public interface OnSyncListener {
	void onDetectorError(DetectorThread thread, int error, String message);

	void onMessage(String message);
}
