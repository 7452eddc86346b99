/*
 * On confirm it closes the dialog and calls deleteAchievement on the AchievementAdapter, reached
 * through the click listener that built the dialog.
 */
package com.tornevel.eagle.adapter;

import android.content.DialogInterface;

class AchievementDeleteConfirmListener implements DialogInterface.OnClickListener {
	final AchievementDeleteClickListener owner;

	AchievementDeleteConfirmListener(AchievementDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.owner.deleteAchievement();
	}
}
