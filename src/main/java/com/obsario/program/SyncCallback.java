/*
 * Hooks syncConfig uses on success and on a declined retry.
 */
package com.obsario.program;

public interface SyncCallback {
	void onFinished();
	boolean shouldSkip(String tag);
}
