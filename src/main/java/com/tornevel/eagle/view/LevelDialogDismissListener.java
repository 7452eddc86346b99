/*
 * Positive-button handler for LevelItemView's message dialog. Its onClick does nothing, so a click
 * only closes the dialog, as AlertDialog does by default.
 */
package com.tornevel.eagle.view;

import android.content.DialogInterface;

class LevelDialogDismissListener implements DialogInterface.OnClickListener {
	final LevelItemView levelItem;

	LevelDialogDismissListener(LevelItemView levelItem) {
		this.levelItem = levelItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
