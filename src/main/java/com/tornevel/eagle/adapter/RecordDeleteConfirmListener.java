/*
 * On confirm it closes the dialog and calls deleteAchievement on the RecordAdapter, reached
 * through the click listener that built the dialog.
 */
package com.tornevel.eagle.adapter;

import android.content.DialogInterface;

class RecordDeleteConfirmListener implements DialogInterface.OnClickListener {
	final RecordDeleteClickListener owner;

	RecordDeleteConfirmListener(RecordDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.owner.deleteAchievement();
	}
}
