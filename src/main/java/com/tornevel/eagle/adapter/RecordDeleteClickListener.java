/*
 * Handles Delete in a RecordAdapter row menu: it closes the menu, then shows a confirmation whose
 * positive button goes to RecordDeleteConfirmListener and negative button to
 * RecordDeleteCancelListener.
 */
package com.tornevel.eagle.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.tornevel.eagle.R;

class RecordDeleteClickListener implements View.OnClickListener {
	final RecordAdapter owner;

	RecordDeleteClickListener(RecordAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Closing the menu first leaves only the confirmation visible.
		this.owner.dialog.cancel();
		final AlertDialog dialog = new AlertDialog.Builder(this.owner.context).setMessage(this.owner.context.getResources().getString(R.string.record_delete_tip))
				.setPositiveButton(R.string.sure, new RecordDeleteConfirmListener(this))
				.setNegativeButton(R.string.cancel, new RecordDeleteCancelListener(this)).create();
		dialog.show();
	}
}
