/*
 * Retry button handler that calls syncConfig again with the failed task's context, progress flag
 * and callback, which shows a new progress dialog.
 */
package com.obsario.program;

import android.content.DialogInterface;

class SyncRetryListener implements DialogInterface.OnClickListener {
	final ConfigSyncTask owner;

	SyncRetryListener(ConfigSyncTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ConfigManager.syncConfig(this.owner.context, this.owner.showProgress, this.owner.callback);
	}
}
