/*
 * Dialog button handler that runs the cancel action held by the owning user-info task.
 */
package com.obsario.program;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final UserInfoTask owner;

	CancelClickListener(UserInfoTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.cancelAction.run();
	}
}
