/*
 * Negative-button handler for the achievement delete confirmation; it only closes the dialog, so
 * nothing is deleted.
 */
package com.tornevel.eagle.adapter;

import android.content.DialogInterface;

class AchievementDeleteCancelListener implements DialogInterface.OnClickListener {
	final AchievementDeleteClickListener owner;

	AchievementDeleteCancelListener(AchievementDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
