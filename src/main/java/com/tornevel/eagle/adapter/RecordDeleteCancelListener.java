/*
 * Negative-button handler for the record delete confirmation; it only closes the dialog, so
 * nothing is deleted.
 */
package com.tornevel.eagle.adapter;

import android.content.DialogInterface;

class RecordDeleteCancelListener implements DialogInterface.OnClickListener {
	final RecordDeleteClickListener owner;

	RecordDeleteCancelListener(RecordDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
