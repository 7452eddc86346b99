/*
 * Dialog button handler that finishes the detector activity held by its owning ErrorAlertTask.
 */
package com.obsario.program;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final ErrorAlertTask owner;

	FinishOnClickListener(ErrorAlertTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.detectorActivity.finish();
	}
}
