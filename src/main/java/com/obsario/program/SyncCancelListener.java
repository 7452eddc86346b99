/*
 * Skip button handler for a failed config sync; it calls the callback's shouldSkip with an empty
 * tag when a callback exists and ignores the returned value.
 */
package com.obsario.program;

import android.content.DialogInterface;

class SyncCancelListener implements DialogInterface.OnClickListener {
	final ConfigSyncTask owner;

	SyncCancelListener(ConfigSyncTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.owner.callback != null) {
			this.owner.callback.shouldSkip("");
		}
	}
}
