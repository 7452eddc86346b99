/*
 * Dialog button handler that finishes the given TingjianlaActivity, whatever the dialog or button
 * index.
 */
package com.obsario.program;

import android.content.DialogInterface;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final TingjianlaActivity activity;

	public ExitDialogClickListener(TingjianlaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
