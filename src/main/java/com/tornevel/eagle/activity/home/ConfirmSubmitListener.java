/*
 * Confirming the dialog closes it first, then hands control to the address screen, which submits
 * the entered address.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class ConfirmSubmitListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;

	ConfirmSubmitListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitAddress();
	}
}
