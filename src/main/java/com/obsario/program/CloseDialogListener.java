/*
 * On click dismisses the ContentDialog it was made with, whichever view was clicked.
 */
package com.obsario.program;

import android.view.View;

/**
 * Closes the prize's detail dialog.
 */
class CloseDialogListener implements View.OnClickListener {
	final ItemClickListener owner;
	final ContentDialog dialog;

	CloseDialogListener(ItemClickListener owner, ContentDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
