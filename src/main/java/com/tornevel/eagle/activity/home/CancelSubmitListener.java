/*
 * Dismisses the dialog it belongs to and does nothing else, so the address form stays unchanged.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class CancelSubmitListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;

	CancelSubmitListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
