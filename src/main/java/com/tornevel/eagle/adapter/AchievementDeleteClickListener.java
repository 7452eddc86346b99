/*
 * Handles Delete in an AchievementAdapter popup menu: it closes that menu, then asks for
 * confirmation. The confirm button is wired to AchievementDeleteConfirmListener and the cancel
 * button to AchievementDeleteCancelListener.
 */
package com.tornevel.eagle.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.tornevel.eagle.R;

class AchievementDeleteClickListener implements View.OnClickListener {
	final AchievementAdapter owner;

	AchievementDeleteClickListener(AchievementAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The menu is closed first so only the confirmation remains on screen.
		this.owner.dialog.cancel();
		final AlertDialog dialog = new AlertDialog.Builder(this.owner.context).setMessage(this.owner.context.getResources().getString(R.string.record_delete_tip))
				.setPositiveButton(R.string.sure, new AchievementDeleteConfirmListener(this))
				.setNegativeButton(R.string.cancel, new AchievementDeleteCancelListener(this)).create();
		dialog.show();
	}
}
