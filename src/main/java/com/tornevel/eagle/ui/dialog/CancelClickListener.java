/*
 * Cancel button handler that does nothing itself; the dialog closes on its own after the click.
 */
package com.tornevel.eagle.ui.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ApkInstaller installer;

	CancelClickListener(ApkInstaller installer) {
		this.installer = installer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
