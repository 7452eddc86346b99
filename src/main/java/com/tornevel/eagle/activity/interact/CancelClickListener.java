/*
 * Dialog button listener holding a UserDialog reference; its click handler is empty, so the button
 * does nothing beyond what the dialog itself does.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelClickListener implements OnClickListener {
	final UserDialog outer;

	CancelClickListener(UserDialog userDialog) {
		this.outer = userDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
