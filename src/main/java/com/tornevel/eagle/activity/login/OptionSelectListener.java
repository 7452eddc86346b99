/*
 * Writes the entry picked in a list dialog into RegisterSetinfoActivity's babySixEdit field.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;

class OptionSelectListener implements DialogInterface.OnClickListener {

	final RegisterSetinfoActivity activity;
	private final String[] options;

	OptionSelectListener(RegisterSetinfoActivity activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is used directly as an index, so options must be the same array, in the same
		// order, that the dialog lists.
		activity.babySixEdit.setText(options[which]);
	}
}
